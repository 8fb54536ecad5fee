package app.radar;

import app.ports.DriverStatePort;

/**
 * The driver's status streams (app.flow.DriverController).
 */
public interface RadarService extends DriverStatePort {
}
