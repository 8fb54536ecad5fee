package app.handlers;

import action.BaseAction;
import java.util.function.BiFunction;

/**
 * The app's merged event factories of MultiScreenPresenter's screens; the number picks the screen
 * (17 phone sign-in, 20 feedback, 21 feedback topics), each making its event of its type and value.
 */
public final class ScreenEventMapper implements BiFunction {
    public final int kind;

    public ScreenEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        return new BaseAction(type, value);
    }
}
