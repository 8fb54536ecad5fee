// Stand-in for RxJava 3's Maybe (no served jar holds the shrunk RxJava the app calls): a source
// of at most one item. The shrunk name i_2 extends it.
package io.reactivex.rxjava3.core;

public abstract class Maybe<T> extends Observable<T> {

    /** A Maybe (i_2) that subscribes through s. */
    public static <T> i_2<T> maybe(ObservableSource<T> s) {
        return new i_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> o) {
                s.subscribe(o);
            }
        };
    }
}
