/*
 * Maps an action type and value to a BaseAction, using the kind fixed when the instance is made;
 * kinds 22 and 26 build the same plain action.
 */
package screenstate;

import java.util.function.BiFunction;

import action.BaseAction;

/**
 * The app's merged lambdas making a screen's action of a type and its value, chosen by kind: the
 * get-in-touch screen's (22) and the profiles screen's (26).
 */
public final class ActionMappers implements BiFunction {
    public final int kind;

    public ActionMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        switch (kind) {
            case 22:
            case 26:
                return new BaseAction(type, value);
            // Any other kind throws IllegalStateException naming that kind, on every call.
            default:
                throw new IllegalStateException("no mapper " + kind);
        }
    }
}
