// Stand-in for RxJava 3's MaybeSubject under the shrunk name f_2 (no served jar holds the shrunk
// RxJava the app calls): a Maybe that ends with the first item (or completion, or error) given to
// it and replays that end to later subscribers.
package io.reactivex.rxjava3.subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class f_2<T> extends io.reactivex.rxjava3.core.i_2<T> implements io.reactivex.rxjava3.core.p_2<T> {
    private final h_2<T> relay = new h_2<>();
    private volatile boolean done;
    private volatile boolean hasValue;
    private volatile T value;
    private volatile Throwable error;

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        synchronized (this) {
            if (!done) {
                relay.subscribe(observer);
                return;
            }
        }
        observer.onSubscribe(new Flag());
        if (error != null) {
            observer.onError(error);
            return;
        }
        if (hasValue) observer.onNext(value);
        observer.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (done) d.dispose();
    }

    /** The success: emits t and completes. */
    @Override
    public void onNext(T t) {
        synchronized (this) {
            if (done) return;
            value = t;
            hasValue = true;
            done = true;
        }
        relay.onNext(t);
        relay.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        synchronized (this) {
            if (done) return;
            error = e;
            done = true;
        }
        relay.onError(e);
    }

    @Override
    public void onComplete() {
        synchronized (this) {
            if (done) return;
            done = true;
        }
        relay.onComplete();
    }
}
