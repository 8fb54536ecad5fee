/*
 * Dispatches on the kind fixed at construction; for kinds 2, 7 and 10, apply ignores its input and
 * returns a constant.
 */
package navigation;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged functions under this name, chosen by kind: 2 a finished phone sign-in is told
 * to its screen as the one signal that it ended; 7 and 10 the driver's answer to a missed-call
 * warning lets the code request go on.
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
            case 7:
            case 10:
                // The driver answered the missed-call warning (the phone page's 7, the code page's
                // 10): the code request goes on.
                return io.reactivex.rxjava3.internal.operators.completable.i_2.t;
            default:
                // The constructor accepts any other kind, which fails only inside apply; for
                // example, kind 3 throws "no function 3".
                throw new IllegalStateException("no function " + kind);
        }
    }
}
