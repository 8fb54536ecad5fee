package app.flow;

import app.listeners.ContentListener;

/**
 * Holds the given ContentListener and has no behaviour of its own.
 */
public final class SessionHolder
{
    public final ContentListener store;

    public SessionHolder(ContentListener store) {
        this.store = store;
    }
}
