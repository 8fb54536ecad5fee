package states;

/**
 * Where the driver's app stands on the current order; each state past IDLE has its child
 * controller (DriverStateSupplier kind 2).
 */
public enum DriverAppState {
    IDLE, ON_THE_WAY, PAYMENT,
}
