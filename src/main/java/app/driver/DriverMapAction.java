package app.driver;

/**
 * Work the driver-location layer runs: its camera action (run on a location-permission rationale)
 * and its marker action (run once the layer is ready).
 */
public interface DriverMapAction extends Runnable {
}
