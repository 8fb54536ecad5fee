// Stand-in for RxJava 3's ObservableReplay.BufferSupplier under the shrunk name h1_2 (no served jar
// holds the shrunk RxJava the app calls): makes a replay buffer.
package io.reactivex.rxjava3.internal.operators.observable;

public interface h1_2 {
    k1_2 call();
}
