/*
 * Plain pair of an action and its result, both stored as given and never changed.
 */
package app.result;

/**
 * An action (an enum constant) paired with its result object.
 */
public class ActionResult {
    public final Object action;
    public final Object result;

    public ActionResult(Object action, Object result) {
        this.action = action;
        this.result = result;
    }
}
