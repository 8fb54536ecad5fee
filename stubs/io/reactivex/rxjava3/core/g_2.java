// Stand-in for RxJava 3's Flowable under its shrunk name g_2 (no served jar holds the shrunk RxJava
// the app calls).
package io.reactivex.rxjava3.core;

public abstract class g_2<T> extends Flowable<T> {
}
