/*
 * Passes a DetailsActionType and its payload to the view model action base.
 */
package actions;

/**
 * One action of the trip details screen: its type and the payload that goes with it.
 */
public final class DetailsAction extends mvi.Action {

    public DetailsAction(DetailsActionType type, Object payload) { super(type, payload); }
}
