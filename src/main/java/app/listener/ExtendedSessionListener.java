/*
 * Session listener that also receives a ListChangeListener through onPolicyChanged.
 */
package app.listener;

import app.list2.ListChangeListener;

public interface ExtendedSessionListener extends SessionListener {
    void onPolicyChanged(ListChangeListener listener);
}
