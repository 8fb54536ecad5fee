package app.listener;

import app.list.ListItemId;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A list as its property (app.list2.ItemListBase) shows it: its contents, the listeners of its
 * status changes (onStatusChanged) and refreshes (onNavigate), errors, loading state.
 */
public interface SessionListener extends BaseSessionListener {

    void forEachSubscriber(BiConsumer consumer);

    void onItemsLoaded(List items, boolean clear);

    void onStatusChanged(Consumer listener);

    void onErrorReceived(ListItemId itemId);

    void onItemsAdded(List items, boolean inserted);

    void onItemsRemoved(List items, boolean removed);

    void setLoading(boolean loading);

    void onNavigate(Runnable listener);

    /**
     * Signals that the session has closed.
     */
    void onClosed();
}
