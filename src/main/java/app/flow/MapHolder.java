/*
 * Holds the given ContentListener; ProviderFactory kind 6 builds it.
 */
package app.flow;

import app.listeners.ContentListener;

public final class MapHolder
{
    public final ContentListener store;

    public MapHolder(ContentListener store) {
        this.store = store;
    }
}
