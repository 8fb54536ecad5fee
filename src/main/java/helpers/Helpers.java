package helpers;

/**
 * Checks on values that must be there.
 */
public final class Helpers {
    private Helpers() {
    }

    /** Fails at once, with a NullPointerException, when the value is missing. */
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
