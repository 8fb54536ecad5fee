// Stand-in for RxJava 3's CompletableOnSubscribe (no served jar holds the shrunk RxJava the app
// calls): called with the emitter of each new subscriber.
package io.reactivex.rxjava3.core;

public interface CompletableOnSubscribe {
    void subscribe(b_2 emitter) throws Throwable;
}
