// Stand-in for RxJava 3's BehaviorSubject under its shrunk name b_2 (no served jar holds the
// shrunk RxJava the app calls).
package io.reactivex.rxjava3.subjects;

public class b_2<T> extends BehaviorSubject<T> {
    /** BehaviorSubject.create(): no item yet. */
    public static <T> b_2<T> G() {
        return new b_2<>();
    }
}
