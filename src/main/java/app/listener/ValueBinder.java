/*
 * Extends BaseListener so that a widget implements onMessage instead of setMessage.
 */
package app.listener;

/**
 * A widget that a property or control shows its value in (a page's web view): the value, a
 * message, whether it is shown and enabled. A message set on it as a listener is its onMessage.
 */
public interface ValueBinder extends BaseListener {
    void setValue(Object value);

    void onMessage(String message);

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    /**
     * Routes setMessage to onMessage, so an implementer never writes setMessage itself.
     */
    @Override
    default void setMessage(String message) {
        onMessage(message);
    }
}
