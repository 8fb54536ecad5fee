/*
 * The four calls a screen property makes on its widget: message, value, enabled state and
 * visibility.
 */
package app.listener;

/**
 * A widget as a screen property sees it.
 */
public interface BaseListener {
    void setMessage(String message);

    void setValue(Object value);

    void setEnabled(boolean value);

    void setVisible(boolean value);
}
