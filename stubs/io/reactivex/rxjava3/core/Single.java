// Stand-in for RxJava 3's Single (no served jar holds the shrunk RxJava the app calls): a source of
// one item, signalled as onNext then onComplete (or onError). The shrunk name v_2 extends it; its
// methods carry the shrunk names the code calls (c, i, n, u, f, m, o, p, r, s, t) next to the real
// ones.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Single<T> implements ObservableSource<T> {

    protected abstract void subscribeActual(Observer<? super T> observer);

    @Override
    public final void subscribe(Observer<? super T> observer) {
        // Unlike RxJava, this stub does not check for a null observer and applies no plugin hook;
        // RxJava's subscribe throws NullPointerException for a null observer.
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

    // ---- sources ----

    public static <T> v_2<T> just(T item) {
        return ObservableSource.single(ObservableSource.just(item));
    }

    /** just(item). */
    public static v_2 n(Object item) {
        return just(item);
    }

    public static <T> v_2<T> error(Throwable error) {
        return ObservableSource.single(ObservableSource.error(() -> error));
    }

    /** error(error). */
    public static v_2 i(Throwable error) {
        return error(error);
    }

    /** The Single that source is: it subscribes through source. */
    public static v_2 c(ObservableSource source) {
        return ObservableSource.single(source);
    }

    /** Emits zipper(first item, second item) once both sources have succeeded. */
    public static <R> v_2<R> zip(ObservableSource<?> first, ObservableSource<?> second, io.reactivex.rxjava3.functions.c_2 zipper) {
        return ObservableSource.single(ObservableSource.combine(new ObservableSource[] {first, second},
                v -> (R) zipper.apply(v[0], v[1]), true));
    }

    /** zip(first, second, zipper). */
    public static v_2 u(ObservableSource first, ObservableSource second, io.reactivex.rxjava3.functions.c_2 zipper) {
        return zip(first, second, zipper);
    }

    // ---- operators ----

    /** doFinally(onFinally): runs once when the Single ends or is disposed. */
    public final v_2<T> e(io.reactivex.rxjava3.functions.Action onFinally) {
        return ObservableSource.single(ObservableSource.doFinally(this, onFinally));
    }

    /** doOnError(onError). */
    public final v_2<T> f(Consumer onError) {
        return ObservableSource.single(ObservableSource.peek(this, null, null, onError, null, null, null));
    }

    /** flatMapMaybe(mapper): the item's type is the caller's (a mapper may give a Maybe of any type). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <R> i_2<R> flatMapMaybe(Function<? super T, ? extends ObservableSource<?>> mapper) {
        return ObservableSource.maybe(ObservableSource.flatMap((ObservableSource) this, (Function) mapper, false));
    }

    /** ignoreElement(). */
    public final a_2 m() {
        return ObservableSource.completable(this);
    }

    /** The Single that source is (this Single is not subscribed). */
    public final v_2<T> o(ObservableSource source) {
        return ObservableSource.single(source);
    }

    /** onErrorReturnItem(item). */
    public final v_2<T> p(T item) {
        return ObservableSource.single(ObservableSource.errorReturn(this, e -> item));
    }

    /** subscribeOn(scheduler). */
    public final v_2<T> r(Scheduler scheduler) {
        return ObservableSource.single(ObservableSource.subscribeOn(this, scheduler));
    }

    /** toMaybe(). */
    public final i_2<T> s() {
        return ObservableSource.maybe(this);
    }

    /** toObservable(). */
    public final n_2<T> t() {
        return toObservable();
    }

    public final n_2<T> toObservable() {
        return ObservableSource.observable(this);
    }
}
