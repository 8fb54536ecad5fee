/*
 * Supplies the base Interactor with its action factory, which wraps each type and payload in a
 * DetailsAction.
 */
package details;

import actions.DetailsAction;
import actions.DetailsActionType;

import mvi.Action;
import mvi.Interactor;
import mvi.InteractorArgs;

/**
 * The interactor of the trip details screen.
 */
public final class DetailsInteractor extends Interactor {
    public DetailsInteractor(InteractorArgs args) {
        super(args);
    }

    @Override
    public final Action createAction(Object type, Object payload) {
        // A type that is not a DetailsActionType throws ClassCastException here.
        return new DetailsAction((DetailsActionType) type, payload);
    }
}
