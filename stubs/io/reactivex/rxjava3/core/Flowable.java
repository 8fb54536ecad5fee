// Stand-in for RxJava 3's Flowable (no served jar holds the shrunk RxJava the app calls); this
// stand-in has no backpressure and shares Observable's logic. D is the default buffer size.
package io.reactivex.rxjava3.core;

public abstract class Flowable<T> extends Observable<T> {
    public static final int D = 128;
}
