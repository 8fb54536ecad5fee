// Stand-in for an RxJava 3 observable operator under its shrunk name o (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;


public final class o extends io.reactivex.rxjava3.core.n_2<Object> {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
