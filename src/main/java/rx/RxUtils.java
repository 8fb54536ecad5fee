package rx;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;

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

    /**
     * Disposes the subscription, if there is one.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
