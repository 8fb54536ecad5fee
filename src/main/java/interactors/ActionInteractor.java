/*
 * Builds each screen's own action class from a type and payload, picking the class by the kind
 * given at construction.
 */
package interactors;

import actions.CheckInAction;
import actions.CheckInActionType;
import actions.ManagerAction;
import actions.ManagerActionType;

import mvi.Action;
import mvi.Interactor;
import mvi.InteractorArgs;

/**
 * The interactor of the manager contact screen (kind 1) and of the check-in screen (kind 8).
 */
public final class ActionInteractor extends Interactor {
    public final int kind;

    public ActionInteractor(InteractorArgs args, int kind) {
        super(args);
        this.kind = kind;
    }

    @Override
    public final Action createAction(Object type, Object payload) {
        switch (kind) {
            case 1:
                // The type must be a ManagerActionType here, or a CheckInActionType for kind 8, or
                // the cast throws ClassCastException.
                return new ManagerAction((ManagerActionType) type, payload);
            case 8:
                return new CheckInAction((CheckInActionType) type, payload);
            default:
                // Any other kind falls back to the base interactor's action.
                return super.createAction(type, payload);
        }
    }
}
