// Stand-in for RxJava 3's ObservableReplay.ReplayBuffer under the shrunk name k1_2 (no served jar
// holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.internal.operators.observable;

public interface k1_2 {
}
