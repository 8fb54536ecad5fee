/*
 * Static Rx helpers: wrapping a possibly null value as a Maybe, re-delivering an upstream's
 * signals on the main thread, and disposing a subscription that may be null.
 */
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
        // Maybe.just rejects null, hence the check; a null value gives a Maybe that completes
        // without a value.
        return value != null ? Maybe.just(value) : Maybe.empty();
    }

    /**
     * The maybe with its answer handed on on the main thread, where the screens take it.
     */
    public static io.reactivex.rxjava3.core.i_2 applySchedulers(io.reactivex.rxjava3.core.i_2 source) {
        // One main-looper Handler per call, and every later signal is posted through it, so
        // values, error and completion keep their order.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        return new io.reactivex.rxjava3.core.i_2() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
                source.subscribe(new io.reactivex.rxjava3.core.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe is passed straight through on the calling thread, so the
                        // downstream can dispose before any value arrives; only the later signals
                        // move to the main thread.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // Posting does not block, so the upstream never waits for the main thread
                        // to take a value.
                        main.post(() -> observer.onNext(value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        main.post(() -> observer.onError(e));
                    }

                    @Override
                    public void onComplete() {
                        main.post(observer::onComplete);
                    }
                });
            }
        };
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
