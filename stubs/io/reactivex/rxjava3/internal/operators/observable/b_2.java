// Stand-in for an RxJava 3 observable operator under its shrunk name b_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;


public final class b_2 {
}
