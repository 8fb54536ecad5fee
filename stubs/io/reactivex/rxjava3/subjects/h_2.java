// Stand-in for RxJava 3's PublishSubject under its shrunk name h_2 (no served jar holds the shrunk
// RxJava the app calls): hands each item only to the subscribers present when it comes.
package io.reactivex.rxjava3.subjects;

public class h_2<T> extends p_2<T> {
    public h_2() {
        super(false);
    }
}
