package app.passenger;

/**
 * Work the passenger-route layer runs: its camera action (run on a location-permission rationale).
 */
public interface PassengerMapAction extends Runnable {
}
