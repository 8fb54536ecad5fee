// Stand-in for RxJava 3's Disposable (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
