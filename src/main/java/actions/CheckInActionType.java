/*
 * The constant order mirrors the presenter's handling, so reordering the constants breaks that
 * match.
 */
package actions;

/**
 * What the user does on the check-in screen, in the order app.dispatch.OrderPresenter handles it.
 */
public enum CheckInActionType {
    CLOSE,
    RUN_OPERATION,
}
