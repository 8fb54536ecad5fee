// Stand-in for RxJava 3's Maybe under its shrunk name i_2 (no served jar holds the shrunk RxJava
// the app calls).
package io.reactivex.rxjava3.core;

public abstract class i_2<T> extends Maybe<T> {
}
