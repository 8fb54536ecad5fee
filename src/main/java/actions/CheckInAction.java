/*
 * Passes a CheckInActionType and its payload to the view model action base.
 */
package actions;

/**
 * One action of the check-in screen: its type and the payload that goes with it.
 */
public final class CheckInAction extends mvi.Action {

    public CheckInAction(CheckInActionType type, Object payload) { super(type, payload); }
}
