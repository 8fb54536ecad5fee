// Stand-in for RxJava 3's Observer (no served jar holds the shrunk RxJava the app calls). Single,
// Maybe and Completable use it too: a success is onNext then onComplete.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
