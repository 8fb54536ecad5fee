/*
 * A constant-only holder of the root state stored before any check; it cannot be instantiated.
 */
package of;

/**
 * The root state kept before any check: none (an empty string).
 */
public final class RootDefaults {
    public static final String DEFAULT = "";

    private RootDefaults() {
    }
}
