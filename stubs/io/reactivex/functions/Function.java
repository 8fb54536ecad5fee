// Stand-in for RxJava 2's Function (io.reactivex.functions; no served jar holds the shrunk RxJava
// the app calls).
package io.reactivex.functions;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
