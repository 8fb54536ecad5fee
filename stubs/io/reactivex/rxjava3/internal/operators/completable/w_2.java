// Stand-in for an RxJava 3 completable operator under its shrunk name w_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.completable;


public final class w_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
