/*
 * Holds the given ContentListener; ProviderFactory kind 7 builds it.
 */
package app.flow;

import app.listeners.ContentListener;

public final class TripHolder
{
    public final ContentListener store;

    public TripHolder(ContentListener store) {
        this.store = store;
    }
}
