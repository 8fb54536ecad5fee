// Stand-in for an RxJava 3 mixed operator under its shrunk name c_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.mixed;


public final class c_2 extends io.reactivex.rxjava3.core.a_2 {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
