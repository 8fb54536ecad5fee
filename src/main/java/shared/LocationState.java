/*
 * Holds three fixed flags that a map layer reads about the location: shown, ready and confirmed.
 */
package shared;

/**
 * The location's state as a map layer sees it: whether it is shown, ready, and confirmed.
 */
public final class LocationState {
    public final boolean visible;
    public final boolean ready;
    public final boolean confirmed;

    public LocationState(boolean visible, boolean ready, boolean confirmed) {
        this.visible = visible;
        this.ready = ready;
        this.confirmed = confirmed;
    }
}
