package app.listener;

import app.list.ListItemId;
import app.phoneverification.VerificationStatus;

import java.util.List;
import java.util.function.BiConsumer;

import shared.NavigationAction;

/**
 * Callbacks for session list contents, verification status, errors, loading state and navigation.
 */
public interface SessionListener extends BaseSessionListener {

    void forEachSubscriber(BiConsumer consumer);

    void onItemsLoaded(List items, boolean clear);

    void onStatusChanged(VerificationStatus verificationStatus);

    void onErrorReceived(ListItemId itemId);

    void onItemsAdded(List items, boolean inserted);

    void onItemsRemoved(List items, boolean removed);

    void setLoading(boolean loading);

    void onNavigate(NavigationAction action);

    /**
     * Signals that the session has closed.
     */
    void onClosed();
}
