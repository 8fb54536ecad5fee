// Stand-in for RxJava 3's BlockingObservableIterator under the shrunk name b_2 (no served jar holds
// the shrunk RxJava the app calls): an Observer whose items are read through a blocking Iterator;
// hasNext waits for the next item or the end. Disposing it stops the upstream.
package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.c_2;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.LinkedBlockingQueue;

public final class b_2 implements Observer<Object>, Iterator<Object>, c_2 {
    private static final Object END = new Object();
    private final LinkedBlockingQueue<Object> queue;
    private volatile Disposable upstream;
    private volatile boolean disposed;
    private Object next;

    public b_2(int bufferSize) {
        queue = new LinkedBlockingQueue<>();
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        if (disposed) d.dispose();
    }

    @Override
    public void onNext(Object t) {
        queue.add(t);
    }

    @Override
    public void onError(Throwable e) {
        queue.add(new Throwable[] {e});
    }

    @Override
    public void onComplete() {
        queue.add(END);
    }

    @Override
    public boolean hasNext() {
        if (next == null) {
            if (disposed) return false;
            try {
                next = queue.take();
            } catch (InterruptedException e) {
                dispose();
                throw new RuntimeException(e);
            }
        }
        if (next instanceof Throwable[]) {
            Throwable e = ((Throwable[]) next)[0];
            // An Error is wrapped in a RuntimeException here, unlike RxJava, which rethrows an
            // Error as it is.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return next != END;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        Object v = next;
        next = null;
        return v;
    }

    @Override
    public void dispose() {
        disposed = true;
        if (upstream != null) upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
