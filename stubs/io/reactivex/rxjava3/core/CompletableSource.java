// Stand-in for RxJava 3's CompletableSource (no served jar holds the shrunk RxJava the app calls).
package io.reactivex.rxjava3.core;

public interface CompletableSource extends ObservableSource<Object> {
}
