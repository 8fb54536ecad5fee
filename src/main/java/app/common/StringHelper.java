/*
 * Static helpers: checkNotNull returns its argument or throws, and dispose accepts null so that
 * fields never set can be disposed without a check.
 */
package app.common;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Checks and clean-up that the presenters share.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // This is the message used when a provider returns null.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
