/*
 * Holds the given ContentListener and has no behaviour of its own.
 */
package app.flow;

import app.listeners.ContentListener;

public final class LocationHolder
{
    public final ContentListener store;

    public LocationHolder(ContentListener store) {
        this.store = store;
    }
}
