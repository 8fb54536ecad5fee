// Stand-in for RxJava 3's CompletableCreate.Emitter under the shrunk name f_2: hands a()
// (onComplete) and onError on to the subscriber once; h() tells whether it is disposed (no served
// jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.b_2;
import io.reactivex.rxjava3.disposables.c_2;

public final class f_2 implements b_2, c_2 {
    private final Observer<? super Object> down;
    private volatile boolean disposed;

    f_2(Observer<? super Object> down) {
        this.down = down;
    }

    /** Subscribes o through the onSubscribe callback, as CompletableCreate does. */
    static void create(io.reactivex.rxjava3.core.CompletableOnSubscribe onSubscribe, Observer<? super Object> o) {
        f_2 emitter = new f_2(o);
        o.onSubscribe(emitter);
        try {
            onSubscribe.subscribe(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    @Override
    public void a() {
        if (disposed) return;
        disposed = true;
        down.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (disposed) {
            io.reactivex.rxjava3.core.ObservableSource.undeliverable(e);
            return;
        }
        disposed = true;
        // A null e is passed on unchanged; RxJava's emitter first replaces a null Throwable with a
        // NullPointerException.
        down.onError(e);
    }

    @Override
    public boolean h() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
