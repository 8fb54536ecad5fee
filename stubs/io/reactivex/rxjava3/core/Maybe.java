// Stand-in for RxJava 3's Maybe (no served jar holds the shrunk RxJava the app calls): a source of
// at most one item. The shrunk name i_2 extends it; its methods carry the shrunk names the code
// calls (j, k, m, o, c, f, g, h, i, n, p, r) next to the real ones.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Supplier;

public abstract class Maybe<T> implements ObservableSource<T> {

    protected abstract void subscribeActual(Observer<? super T> observer);

    @Override
    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    public final c_2 subscribe() {
        return subscribe(null, null, null);
    }

    public final c_2 subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, null, null);
    }

    public final c_2 subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError, null);
    }

    /** A Maybe ends with its item or, empty, with completion: onComplete runs only when no item came. */
    @Override
    public final c_2 subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, io.reactivex.rxjava3.functions.Action onComplete) {
        boolean[] item = {false};
        return ObservableSource.super.subscribe(t -> {
            item[0] = true;
            if (onSuccess != null) {
                onSuccess.accept(t);
            }
        }, onError, onComplete == null ? null : () -> {
            if (!item[0]) {
                onComplete.run();
            }
        });
    }

    // ---- sources ----

    public static <T> i_2<T> just(T item) {
        return ObservableSource.maybe(ObservableSource.just(item));
    }

    /** just(item). */
    public static i_2 m(Object item) {
        return just(item);
    }

    public static <T> i_2<T> empty() {
        return ObservableSource.maybe(ObservableSource.empty());
    }

    /** empty(). */
    public static i_2 j() {
        return empty();
    }

    /** error(supplier): fails with the Throwable the supplier gives. */
    public static i_2 k(Supplier supplier) {
        return ObservableSource.maybe(ObservableSource.error(supplier));
    }

    /** defer(supplier): a fresh source from the supplier for each subscriber. */
    public static <T> i_2<T> defer(Supplier<? extends ObservableSource<? extends T>> supplier) {
        return ObservableSource.maybe(ObservableSource.defer(supplier));
    }

    /** just(item) when item is not null, else empty(). */
    public static <T> i_2<T> o(T item) {
        return item == null ? empty() : just(item);
    }

    // ---- operators ----

    /** defaultIfEmpty(item). */
    public final v_2<T> c(T item) {
        return defaultIfEmpty(item);
    }

    public final v_2<T> defaultIfEmpty(T item) {
        return ObservableSource.single(ObservableSource.elementAt(this, 0L, item, true));
    }

    /** doAfterSuccess(onAfterSuccess): runs after the item has been handed on. */
    public final i_2<T> f(Consumer onAfterSuccess) {
        return ObservableSource.maybe(o -> subscribe(new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                down.onNext(t);
                try {
                    onAfterSuccess.accept(t);
                } catch (Throwable e) {
                    ObservableSource.undeliverable(e);
                }
            }
        }));
    }

    /** doOnError(onError). */
    public final i_2<T> g(Consumer onError) {
        return ObservableSource.maybe(ObservableSource.peek(this, null, null, onError, null, null, null));
    }

    /** doOnSubscribe(onSubscribe). */
    public final i_2<T> h(Consumer onSubscribe) {
        return doOnSubscribe(onSubscribe);
    }

    public final i_2<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        return ObservableSource.maybe(ObservableSource.peek(this, onSubscribe, null, null, null, null, null));
    }

    /** doOnSuccess(onSuccess). */
    public final i_2<T> i(Consumer onSuccess) {
        return ObservableSource.maybe(ObservableSource.peek(this, null, onSuccess, null, null, null, null));
    }

    /** ignoreElement(). */
    public final a_2 m() {
        return ObservableSource.completable(this);
    }

    /** map(mapper). */
    public final i_2 n(Function mapper) {
        return map(mapper);
    }

    public final <R> i_2<R> map(Function<? super T, ? extends R> mapper) {
        return ObservableSource.maybe(ObservableSource.map(this, mapper));
    }

    /** onErrorComplete(predicate): an error the predicate accepts ends the Maybe empty. */
    public final i_2<T> p(Predicate predicate) {
        // If the predicate throws, only its own error goes downstream, while RxJava's
        // Maybe.onErrorComplete sends a CompositeException of the original error and the
        // predicate's error.
        return ObservableSource.maybe(ObservableSource.resume(this,
                e -> predicate.test(e) ? ObservableSource.<T>empty() : ObservableSource.<T>error(() -> e)));
    }

    /** toObservable(). */
    public final n_2<T> r() {
        return ObservableSource.observable(this);
    }
}
