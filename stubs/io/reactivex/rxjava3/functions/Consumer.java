// Stand-in for RxJava 3's Consumer (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.functions;

public interface Consumer<T> {
    void accept(T t) throws Throwable;
}
