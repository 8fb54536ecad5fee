/*
 * Holds the given ContentListener and has no behaviour of its own.
 */
package app.flow;

import app.listeners.ContentListener;

public final class WalletHolder
{
    public final ContentListener store;

    public WalletHolder(ContentListener store) {
        this.store = store;
    }
}
