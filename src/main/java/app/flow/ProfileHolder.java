/*
 * Holds the given ContentListener and has no behaviour of its own.
 */
package app.flow;

import app.listeners.ContentListener;

public final class ProfileHolder
{
    public final ContentListener store;

    public ProfileHolder(ContentListener store) {
        this.store = store;
    }
}
