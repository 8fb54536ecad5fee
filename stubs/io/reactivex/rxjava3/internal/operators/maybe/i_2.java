// Stand-in for an RxJava 3 maybe operator under its shrunk name i_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.maybe;


public final class i_2 extends io.reactivex.rxjava3.core.i_2<Object> {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
