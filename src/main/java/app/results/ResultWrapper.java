/*
 * Static helper: wrap returns a non-null value unchanged and throws NoSuchElementException for
 * null, so a null never reaches Rx.
 */
package app.results;

import java.util.NoSuchElementException;

/**
 * Wraps a mapped result; a missing one is an error, as Rx takes no null values.
 */
public final class ResultWrapper {

    private ResultWrapper() {
    }

    public static Object wrap(Object value) {
        if (value == null) {
            throw new NoSuchElementException("No value");
        }
        return value;
    }
}
