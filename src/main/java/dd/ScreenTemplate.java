/*
 * Turns typed text into a ScreenAction whose type is picked by kind; the text becomes the payload
 * unchanged.
 */
package dd;

import java.util.function.Function;

import actions.ScreenAction;
import actions.ScreenActionType;

/**
 * What an input sheet makes of the text typed in it, chosen by kind (the code page's password
 * sheets, app.session2.VerificationPresenter): 18 the current password entered, 19 the password of
 * the account to merge, each as the page's action carrying the text.
 */
public final class ScreenTemplate implements Function {
    public final int kind;

    public ScreenTemplate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object text) {
        switch (kind) {
            // For example, kind 18 applied to the text "abc" yields CURRENT_PASSWORD_ENTERED
            // carrying "abc".
            case 18:
                return new ScreenAction(ScreenActionType.CURRENT_PASSWORD_ENTERED, text);
            case 19:
                return new ScreenAction(ScreenActionType.MERGE_PASSWORD_ENTERED, text);
            default:
                // Any other kind throws only when text is applied, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
