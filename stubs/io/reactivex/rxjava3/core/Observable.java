// Stand-in for RxJava 3's Observable (no served jar holds the shrunk RxJava the app calls). The
// shrunk name n_2 extends it and the operator classes extend n_2; its methods carry the shrunk
// names the code calls (i, j, v, w, y, l, m, n, o, q, t, x, z, A, D) next to the real ones. The
// logic it shares with Single, Maybe and Completable is in ObservableSource.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import java.util.Arrays;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Observable<T> implements ObservableSource<T> {

    protected abstract void subscribeActual(Observer<? super T> observer);

    @Override
    public final void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    public final c_2 subscribe() {
        return subscribe(null, null, null);
    }

    public final c_2 subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, null, null);
    }

    public final c_2 subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, null);
    }

    // ---- sources ----

    public static <T> n_2<T> just(T item) {
        return ObservableSource.observable(ObservableSource.just(item));
    }

    /** just(item). */
    public static <T> n_2<T> w(T item) {
        return just(item);
    }

    public static <T> n_2<T> fromIterable(Iterable<? extends T> items) {
        return ObservableSource.observable(ObservableSource.fromIterable(items));
    }

    /** fromIterable(items). */
    public static <T> n_2<T> v(Iterable<? extends T> items) {
        return fromIterable(items);
    }

    @SafeVarargs
    public static <T> n_2<T> concatArray(ObservableSource<? extends T>... sources) {
        return ObservableSource.observable(ObservableSource.concat(sources));
    }

    /** merge(first, second). */
    public static <T> n_2<T> y(ObservableSource<? extends T> first, ObservableSource<? extends T> second) {
        return ObservableSource.observable(ObservableSource.merge(first, second));
    }

    /** combineLatest(first, second, combiner). */
    public static <R> n_2<R> i(ObservableSource<?> first, ObservableSource<?> second, io.reactivex.rxjava3.functions.c_2 combiner) {
        return ObservableSource.observable(ObservableSource.combine(new ObservableSource[] {first, second},
                v -> (R) combiner.apply(v[0], v[1]), false));
    }

    /** combineLatestArray(sources, combiner, bufferSize). */
    public static <R> n_2<R> j(ObservableSource[] sources, Function<? super Object[], ? extends R> combiner, int bufferSize) {
        return ObservableSource.observable(ObservableSource.combine(Arrays.copyOf(sources, sources.length), combiner::apply, false));
    }

    // ---- operators ----

    /** distinctUntilChanged(). */
    public final n_2<T> l() {
        return ObservableSource.observable(ObservableSource.distinct(this, null));
    }

    /** distinctUntilChanged(keySelector): drops an item whose key equals the one before. */
    public final n_2<T> m(Function<? super T, ?> keySelector) {
        return ObservableSource.observable(ObservableSource.distinct(this, keySelector));
    }

    /** doOnEach(onNext, onError, onComplete, onAfterTerminate). */
    public final n_2<T> n(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        return ObservableSource.observable(ObservableSource.peek(this, null, onNext, onError, onComplete, onAfterTerminate, null));
    }

    /** doOnNext(onNext). */
    public final n_2<T> o(Consumer<? super T> onNext) {
        return n(onNext, null, null, null);
    }

    /** flatMap(mapper). */
    public final <R> n_2<R> q(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return ObservableSource.observable(ObservableSource.flatMap(this, mapper, false));
    }

    /** flatMapSingle(mapper). */
    public final <R> n_2<R> t(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return q(mapper);
    }

    /** map(mapper). */
    public final <R> n_2<R> x(Function<? super T, ? extends R> mapper) {
        return ObservableSource.observable(ObservableSource.map(this, mapper));
    }

    /** observeOn(scheduler). */
    public final n_2<T> z(Scheduler scheduler) {
        return ObservableSource.observable(ObservableSource.observeOn(this, scheduler));
    }

    /** startWithItem(item). */
    public final n_2<T> A(T item) {
        return ObservableSource.observable(ObservableSource.concat(ObservableSource.just(item), this));
    }

    /** toList(). */
    public final v_2<java.util.List<T>> D() {
        return ObservableSource.single(ObservableSource.toList(this));
    }
}
