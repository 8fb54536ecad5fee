/*
 * The constants follow the presenter's handling order: closing first, then toggling the details.
 */
package actions;

/**
 * What the user does on the trip details screen, in the order app.dispatch.OrderPresenter handles
 * it.
 */
public enum DetailsActionType {
    CLOSE,
    TOGGLE_DETAILS,
}
