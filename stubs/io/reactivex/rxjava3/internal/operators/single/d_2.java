// Stand-in for an RxJava 3 single operator under its shrunk name d_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.single;


public final class d_2 extends io.reactivex.rxjava3.core.v_2<Object> {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
