// Stand-in for RxJava 3's ObservableSource (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.core;

public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
