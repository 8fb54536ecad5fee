// Stand-in for RxJava 3's Completable under its shrunk name a_2 (no served jar holds the shrunk
// RxJava the app calls).
package io.reactivex.rxjava3.core;

public abstract class a_2 extends Completable {
}
