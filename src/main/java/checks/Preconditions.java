/*
 * Static guards that return the checked value unchanged, so that a call can wrap an expression
 * inline.
 */
package checks;

/**
 * Null checks of the object graph: a value, a component binding or a provided value must not be
 * null.
 */
public final class Preconditions {

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static Object checkNotNullFromComponent(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }

    public static Object checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static int requirePositive(int value, String name) {
        // Zero counts as invalid: requirePositive(0, "count") throws with the message "count > 0
        // required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
