package app.actions;

import io.reactivex.rxjava3.functions.Function;

/**
 * The steps of the logout chain that goes offline before the session ends (2, 3 and 4); each hands
 * the chain's value on to the next.
 */
public final class LogoutStep implements Function {
    public final int kind;

    public LogoutStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return value;
    }
}
