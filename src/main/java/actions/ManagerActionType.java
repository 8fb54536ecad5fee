/*
 * The constants follow the presenter's handling order: close, then the callback request, then the
 * contact notification.
 */
package actions;

/**
 * What the user does on the manager contact screen, in the order app.dispatch.OrderPresenter
 * handles it.
 */
public enum ManagerActionType {
    CLOSE,
    REQUEST_CALLBACK,
    SHOW_CONTACT_NOTIFICATION,
}
