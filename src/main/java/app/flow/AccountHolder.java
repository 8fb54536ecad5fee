/*
 * Holds the given ContentListener; ProviderFactory kind 5 builds it.
 */
package app.flow;

import app.listeners.ContentListener;

public final class AccountHolder
{
    public final ContentListener store;

    public AccountHolder(ContentListener store) {
        this.store = store;
    }
}
