// Stand-in for an RxJava 3 jdk8 operator under its shrunk name b_2 (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.jdk8;


public final class b_2 extends io.reactivex.rxjava3.core.n_2<Object> {
    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer observer) {
    }
}
