package app.eventing;

/**
 * A receiver of the app's events.
 */
public interface EventReceiver {
}
