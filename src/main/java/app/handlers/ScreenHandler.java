/*
 * Interface a screen's callbacks use to set a property that is kept or to send an event that is
 * not.
 */
package app.handlers;

/**
 * A screen's presenter as its callbacks drive it: sendCommand sets a property of the screen (kept
 * for a view model attached later), sendEvent sends a one-time event.
 */
public interface ScreenHandler {
    void sendCommand(Object key, Object value);

    void sendEvent(Object key);
}
