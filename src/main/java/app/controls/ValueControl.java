/*
 * A contract for a control that shows a given string.
 */
package app.controls;

/**
 * A control that shows a value as text.
 */
public interface ValueControl {
    void setValue(String value);
}
