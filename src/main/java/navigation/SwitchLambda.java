package navigation;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged functions under this name, chosen by kind: 2 a finished phone sign-in is told
 * to its screen as the one signal that it ended.
 */
public final class SwitchLambda implements Function {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 2:
                return app.event.Event.INSTANCE;
            default:
                throw new IllegalStateException("no function " + kind);
        }
    }
}
