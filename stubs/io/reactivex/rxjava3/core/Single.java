// Stand-in for RxJava 3's Single (no served jar holds the shrunk RxJava the app calls): a source
// of one item, signalled as onNext then onComplete (or onError). The shrunk name v_2 extends it.
package io.reactivex.rxjava3.core;

public abstract class Single<T> extends Observable<T> {

    /** A Single (v_2) that subscribes through s. */
    public static <T> v_2<T> single(ObservableSource<T> s) {
        return new v_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> o) {
                s.subscribe(o);
            }
        };
    }
}
