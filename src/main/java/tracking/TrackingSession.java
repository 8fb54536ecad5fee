package tracking;

/**
 * The tracking session that the session controller keeps a reference to.
 */
public class TrackingSession {
}
