package app.core;

/**
 * A user action: its type (an enum constant) and the data that goes with it.
 */
public class Action implements action.Action {
    public final Object action;
    public final Object value;

    public Action(Object action, Object value) {
        this.action = action;
        this.value = value;
    }
}
