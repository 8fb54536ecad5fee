package rx;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Rx helpers.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /**
     * A maybe of the value, empty when there is none.
     */
    public static Maybe maybeOf(Object value) {
        return value != null ? Maybe.just(value) : Maybe.empty();
    }
}
