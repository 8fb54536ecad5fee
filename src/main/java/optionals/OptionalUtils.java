/*
 * A static helper that turns a possibly null value into a raw Optional.
 */
package optionals;

import java.util.Optional;

public final class OptionalUtils {
    /** The value as an Optional, empty when it is null. */
    public static Optional wrap(Object value) {
        return Optional.ofNullable(value);
    }
}
