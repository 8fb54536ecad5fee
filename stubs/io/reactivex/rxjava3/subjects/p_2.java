// Stand-in for RxJava 3's Subject under its shrunk name p_2 (no served jar holds the shrunk RxJava
// the app calls): an Observable that is also an Observer and hands each signal to every current
// subscriber. With keepLast it replays the latest item to a new subscriber (BehaviorSubject).
package io.reactivex.rxjava3.subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class p_2<T> extends io.reactivex.rxjava3.core.n_2<T> implements io.reactivex.rxjava3.core.p_2<T> {
    final CopyOnWriteArrayList<Inner<T>> observers = new CopyOnWriteArrayList<>();
    final boolean keepLast;
    volatile Object last;
    volatile boolean hasLast;
    volatile boolean terminated;
    volatile Throwable error;

    p_2(boolean keepLast) {
        this.keepLast = keepLast;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Inner<T> inner = new Inner<>(observer, this);
        observer.onSubscribe(inner);
        if (inner.disposed) return;
        if (terminated) {
            if (error != null) observer.onError(error);
            else observer.onComplete();
            return;
        }
        observers.add(inner);
        if (keepLast && hasLast && !inner.disposed) {
            @SuppressWarnings("unchecked") T v = (T) last;
            observer.onNext(v);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (terminated) d.dispose();
    }

    @Override
    public void onNext(T t) {
        if (t == null) throw new NullPointerException("onNext called with a null value.");
        if (terminated) return;
        if (keepLast) {
            last = t;
            hasLast = true;
        }
        for (Inner<T> inner : observers) {
            if (!inner.disposed) inner.down.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (terminated) {
            io.reactivex.rxjava3.core.ObservableSource.undeliverable(e);
            return;
        }
        // Unlike RxJava 3, which throws NullPointerException for a null error, this stub accepts
        // null: current subscribers get onError(null), and later ones get onComplete because the
        // late-subscriber path tests error for null.
        error = e;
        terminated = true;
        for (Inner<T> inner : observers) {
            if (!inner.disposed) inner.down.onError(e);
        }
        observers.clear();
    }

    @Override
    public void onComplete() {
        if (terminated) return;
        terminated = true;
        for (Inner<T> inner : observers) {
            if (!inner.disposed) inner.down.onComplete();
        }
        observers.clear();
    }

    static final class Inner<T> implements Disposable {
        final Observer<? super T> down;
        final p_2<T> parent;
        volatile boolean disposed;

        Inner(Observer<? super T> down, p_2<T> parent) {
            this.down = down;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            disposed = true;
            parent.observers.remove(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
