// Stand-in for an RxJava 3 subject under the shrunk name o (no served jar holds the shrunk RxJava
// the app calls): hands each item to the subscribers present when it comes.
package io.reactivex.rxjava3.subjects;

public class o<T> extends p_2<T> {
    public o() {
        super(false);
    }
}
