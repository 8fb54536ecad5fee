/*
 * Pairs an action type with its payload in two public final fields; check type before casting the
 * payload.
 */
package app.screen;

/**
 * A user action that a screen presenter takes: its type (an enum constant) and a payload whose
 * type depends on it.
 */
public class ActionEvent implements action.Action {
    public final Object type;
    public final Object payload;

    public ActionEvent(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
