// Stand-in for RxJava 3's Scheduler under its shrunk name u (no served jar holds the shrunk RxJava
// the app calls).
package io.reactivex.rxjava3.core;

public abstract class u extends Scheduler {
}
