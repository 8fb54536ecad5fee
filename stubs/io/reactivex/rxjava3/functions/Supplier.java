// Stand-in for RxJava 3's Supplier (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.functions;

public interface Supplier<T> {
    T get() throws Throwable;
}
