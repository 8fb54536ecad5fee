// Stand-in for RxJava 3's CompletableEmitter under its shrunk name b_2 (no served jar holds the
// shrunk RxJava the app calls): a() completes, h() tells whether the subscriber is gone.
package io.reactivex.rxjava3.core;

public interface b_2 {
    void a();

    void onError(Throwable e);

    boolean h();
}
