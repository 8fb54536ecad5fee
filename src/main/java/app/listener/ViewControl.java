/*
 * A contract for driving a view's text, enabled state and visibility.
 */
package app.listener;

/**
 * A view as a screen binding drives it: its text, enabled state and visibility.
 */
public interface ViewControl {
    void setText(String text);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
