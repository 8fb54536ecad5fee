// Stand-in for RxJava 3's Single under its shrunk name v_2 (no served jar holds the shrunk RxJava
// the app calls).
package io.reactivex.rxjava3.core;

public abstract class v_2<T> extends Single<T> {
}
