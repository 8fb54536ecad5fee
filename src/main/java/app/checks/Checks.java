package app.checks;

/**
 * Checks of values that the graph provides.
 */
public final class Checks {

    public static Object requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
