/*
 * Keeps its ActionType in value and also passes it, with the payload, to the base action.
 */
package actions;

import app.core.Action;

/**
 * An action of the documents settings screen: value is its ActionType.
 */
public final class ActionWrapper extends Action {
    public final ActionType value;

    public ActionWrapper(ActionType value, Object payload) {
        super(value, payload);
        this.value = value;
    }
}
