package app.flow;

import app.listeners.ContentListener;

/**
 * Holds the given ContentListener; ProviderFactory kind 2 builds it.
 */
public final class ReceiptHolder
{
    public final ContentListener store;

    public ReceiptHolder(ContentListener store) {
        this.store = store;
    }
}
