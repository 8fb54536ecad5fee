/*
 * The only command sets the payout review status on the view.
 */
package actions;

/**
 * What the payout screen's view is told to do.
 */
public enum PayoutAction {
    SET_PAYOUT_REVIEW_STATUS
}
