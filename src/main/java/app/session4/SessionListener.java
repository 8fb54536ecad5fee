/*
 * Session callback pair: a bare change notice and a typed SessionEvent.
 */
package app.session4;

public interface SessionListener {
    void notifyChanged();

    void onEvent(SessionEvent event);
}
