// Stand-in for RxJava 3's Function (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.functions;

public interface Function<T, R> {
    R apply(T t) throws Throwable;
}
