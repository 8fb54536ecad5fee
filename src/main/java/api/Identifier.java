/*
 * Wraps a server identifier string and is made only through of.
 */
package api;

/**
 * An identifier the server knows something by; of(null) is null.
 */
public final class Identifier {
    public final String value;

    private Identifier(String value) {
        this.value = value;
    }

    /**
     * Null in gives null out, so no instance ever holds a null value.
     */
    public static Identifier of(String value) {
        return value != null ? new Identifier(value) : null;
    }

    @Override
    public String toString() {
        return value;
    }
}
