// Stand-in for RxJava 3's Observable under its shrunk name n_2 (no served jar holds the shrunk
// RxJava the app calls).
package io.reactivex.rxjava3.core;

public abstract class n_2<T> extends Observable<T> {
}
