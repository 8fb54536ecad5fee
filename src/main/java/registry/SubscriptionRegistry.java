/*
 * Holds one static helper and cannot be instantiated; null and already disposed subscriptions are
 * ignored, so a second call does nothing.
 */
package registry;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends subscriptions.
 */
public final class SubscriptionRegistry {

    private SubscriptionRegistry() {
    }

    /** Disposes the subscription, if there is one and it is still live. */
    public static void unsubscribe(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
