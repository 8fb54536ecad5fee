/*
 * Applies a value to a view as one of several numbered cases; kind 23 casts the view to
 * SessionListener and passes the value, cast to Boolean, to setLoading.
 */
package app.theme2;

import app.listener.SessionListener;

import java.util.function.BiConsumer;

/**
 * The app's merged appliers of this name (a property's flag shown in its widget); the number picks
 * the case. 23: a list property's (app.list2.ItemListBase) loading flag shows as its list's loading.
 */
public final class IndexedAction implements BiConsumer {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object view, Object value) {
        switch (kind) {
            case 23:
                ((SessionListener) view).setLoading((Boolean) value);
                return;
            // Any other kind throws an IllegalStateException naming it.
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
