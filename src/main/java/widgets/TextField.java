/*
 * Holds a text field's value, enabled flag and click handler as plain fields for a screen model;
 * the setters only assign them.
 */
package widgets;

/**
 * A text field of a screen model: its value, whether it is enabled, and what a click on it does.
 */
public final class TextField {
    public Object value;
    public boolean enabled;
    public Runnable clickListener;

    public final void setValue(Object value) {
        this.value = value;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
