package status;

import app.messages2.ConnectionState;

/**
 * Keeps the driver's connection state and whether the driver is active and working.
 */
public class StatusTracker {
    public ConnectionState status;
    public boolean active;
    public boolean working;
    public Runnable listener;

    public void refresh(boolean force) {
        if (listener != null) {
            listener.run();
        }
    }
}
