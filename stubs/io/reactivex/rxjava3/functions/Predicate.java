// Stand-in for RxJava 3's Predicate (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.functions;

public interface Predicate<T> {
    boolean test(T t) throws Throwable;
}
