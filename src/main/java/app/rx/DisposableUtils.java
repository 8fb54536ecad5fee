/*
 * A static helper that disposes a subscription and ignores null, so callers need no null check of
 * their own.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposal of subscriptions that may be missing.
 */
public final class DisposableUtils {

    private DisposableUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
