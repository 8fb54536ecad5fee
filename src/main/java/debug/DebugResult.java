/*
 * Carries an option and its value as final untyped fields, set once.
 */
package debug;

/**
 * A debug menu option chosen, with its value.
 */
public final class DebugResult {
    public final Object option;
    public final Object value;

    public DebugResult(Object option, Object value) {
        this.option = option;
        this.value = value;
    }
}
