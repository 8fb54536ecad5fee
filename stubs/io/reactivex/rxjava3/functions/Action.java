// Stand-in for RxJava 3's Action (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.functions;

public interface Action {
    void run() throws Throwable;
}
