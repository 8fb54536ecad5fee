package app.ports;

/**
 * The driver's status streams, as the lifecycle controller takes them (app.flow.DriverController).
 */
public interface DriverStatePort {
}
