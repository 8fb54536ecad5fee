// Stand-in for RxJava 3's Completable (no served jar holds the shrunk RxJava the app calls): a
// source of no items that completes or fails. The shrunk name a_2 extends it.
package io.reactivex.rxjava3.core;

public abstract class Completable extends Observable<Object> implements f_2 {

    /** A Completable (a_2) that subscribes through s, dropping any item s emits. */
    public static a_2 completable(ObservableSource<?> s) {
        ObservableSource<Object> quiet = ignore(s);
        return new a_2() {
            @Override
            protected void subscribeActual(Observer<? super Object> o) {
                quiet.subscribe(o);
            }
        };
    }
}
