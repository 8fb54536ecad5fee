package viewmodel;

import dispatch.ChildController;

import app.log.BaseLogger;
import states.DriverAppState;

/**
 * The driver app state router's model: the state, the active order (null when none), the context
 * its child controllers get and the child controller of the state.
 */
public class TripViewModel {
    public final BaseLogger logger = BaseLogger.forClass(TripViewModel.class);
    public DriverAppState state = DriverAppState.IDLE;
    public Object activeOrder;
    public Object routerContext;
    public ChildController childController;
}
