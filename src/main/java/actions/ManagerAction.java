/*
 * Passes a ManagerActionType and its payload to the view model action base.
 */
package actions;

/**
 * One action of the manager contact screen: its type and the payload that goes with it.
 */
public final class ManagerAction extends mvi.Action {

    public ManagerAction(ManagerActionType type, Object payload) { super(type, payload); }
}
