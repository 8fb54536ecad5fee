/*
 * Turns a widget's input into an action value by kind: kind 8 gives the input as text, and other
 * kinds throw.
 */
package gc;

import java.util.function.Function;

/**
 * Turns a widget's input into the value of the action it sends, chosen by kind: 8 the text typed
 * in the code page's code field (app.session2.VerificationPresenter), as the code.
 */
public final class ValueListener implements Function {
    public final int kind;
    public final Object owner;

    public ValueListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 8:
                // null stays null rather than becoming "null"; other inputs go through toString.
                return input == null ? null : input.toString();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
