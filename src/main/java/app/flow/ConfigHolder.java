/*
 * Holds the given ContentListener; ProviderFactory kind 0 builds it.
 */
package app.flow;

import app.listeners.ContentListener;

public final class ConfigHolder
{
    public final ContentListener store;

    public ConfigHolder(ContentListener store) {
        this.store = store;
    }
}
