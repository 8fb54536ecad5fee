// Stand-in for RxJava 3's Disposable (no served jar holds the shrunk RxJava the app calls); the
// code also calls dispose() as b() and isDisposed() as h().
package io.reactivex.rxjava3.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();

    default void b() {
        dispose();
    }

    default boolean h() {
        return isDisposed();
    }
}
