/*
 * A contract for a control that shows actions; callers set its view type, its show listener, and
 * whether it is enabled and visible.
 */
package app.controls;

import app.rx.ShowStateListener;

/**
 * A control that shows actions: its view type, state and show listener.
 */
public interface ActionControl {
    void setViewType(String viewType);

    void setShowListener(ShowStateListener listener);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
