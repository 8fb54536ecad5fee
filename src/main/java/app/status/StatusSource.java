/*
 * A one-method source of session updates as an RxJava Observable.
 */
package app.status;

/**
 * A session state the side menu follows: observe() gives its updates.
 */
public interface StatusSource {
    io.reactivex.rxjava3.core.Observable observe();
}
