/*
 * Gathers null checks that throw NullPointerException on null and otherwise return the value
 * unchanged, plus two ways to dispose an Rx subscription.
 */
package app.checks;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Checks of values that the graph provides, and the disposal of subscriptions that may be unset.
 */
public final class Checks {

    public static Object requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static Object requireNonNull(Object value) {
        // Same check as checkNotNull, also throwing without a message.
        return checkNotNull(value);
    }

    /**
     * Calls dispose directly, so a null subscription throws; disposeSafely skips null and already
     * disposed ones.
     */
    public static void dispose(Disposable subscription) {
        subscription.dispose();
    }

    /** Disposes the subscription unless it is unset or already disposed. */
    public static void disposeSafely(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
