/*
 * A TabAction carries one of these as its type.
 */
package actions;

/**
 * The kinds of tab action: a recent job's detail page (app.route.detail.RideDetailPresenter) sends
 * EXIT for its back button and SWITCH_DETAILS when its details row is switched.
 */
public enum TabActionType {
    EXIT,
    SWITCH_DETAILS
}
