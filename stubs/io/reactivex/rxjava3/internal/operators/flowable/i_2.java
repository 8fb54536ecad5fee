// Stand-in for an RxJava 3 flowable operator under its shrunk name i_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.flowable;


public final class i_2 extends io.reactivex.rxjava3.core.g_2<Object> {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
