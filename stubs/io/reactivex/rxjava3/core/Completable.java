// Stand-in for RxJava 3's Completable (no served jar holds the shrunk RxJava the app calls): a
// source of no items that completes or fails. The shrunk name a_2 extends it; its methods carry the
// shrunk names the code calls (f, o, c, d, i, j, k, l, m, p, q) next to the real ones.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.c_2;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.concurrent.TimeUnit;

public abstract class Completable implements f_2 {

    protected abstract void subscribeActual(Observer<? super Object> observer);

    @Override
    public final void subscribe(Observer<? super Object> observer) {
        subscribeActual(observer);
    }

    public final c_2 subscribe() {
        // With no error callback, an error goes unwrapped to the current thread's uncaught
        // handler, while RxJava reports it wrapped in OnErrorNotImplementedException through
        // RxJavaPlugins.
        return subscribe(null, null, null);
    }

    public final c_2 subscribe(Action onComplete) {
        return subscribe(null, null, onComplete);
    }

    public final c_2 subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        return subscribe(null, onError, onComplete);
    }

    // ---- sources ----

    /** concatArray(sources): runs the sources one after another. */
    public static a_2 f(CompletableSource[] sources) {
        return ObservableSource.completable(ObservableSource.concat(sources));
    }

    /** fromAction(action). */
    public static a_2 o(Action action) {
        return ObservableSource.completable(ObservableSource.fromAction(action));
    }

    /** Completes after delay on scheduler. */
    public static a_2 timer(long delay, TimeUnit unit, Scheduler scheduler) {
        return ObservableSource.completable(ObservableSource.timer(delay, unit, scheduler));
    }

    // ---- operators ----

    /** andThen(next): subscribes to next once this completes. */
    public final a_2 c(CompletableSource next) {
        return ObservableSource.completable(ObservableSource.concat(this, next));
    }

    /** andThen(next): the Maybe that runs next once this completes. */
    public final i_2 d(ObservableSource next) {
        return ObservableSource.maybe(ObservableSource.concat(this, next));
    }

    /** doOnComplete(onComplete). */
    public final a_2 i(Action onComplete) {
        return k(null, null, onComplete, null, null, null);
    }

    /** doOnError(onError). */
    public final a_2 j(Consumer onError) {
        return k(null, onError, null, null, null, null);
    }

    /** doOnLifecycle(onSubscribe, onError, onComplete, onTerminate, onAfterTerminate, onDispose). */
    public final a_2 k(Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, Action onComplete,
            Action onTerminate, Action onAfterTerminate, Action onDispose) {
        Consumer<? super Throwable> error = onTerminate == null ? onError : e -> {
            if (onError != null) onError.accept(e);
            onTerminate.run();
        };
        Action complete = onTerminate == null ? onComplete : () -> {
            if (onComplete != null) onComplete.run();
            onTerminate.run();
        };
        return ObservableSource.completable(ObservableSource.peek(this, onSubscribe, null, error, complete, onAfterTerminate, onDispose));
    }

    /** doOnSubscribe(onSubscribe). */
    public final a_2 l(Consumer onSubscribe) {
        return k(onSubscribe, null, null, null, null, null);
    }

    /** doOnTerminate(onTerminate): runs before the completion or error is handed on. */
    public final a_2 m(Action onTerminate) {
        return k(null, null, null, onTerminate, null, null);
    }

    /** onErrorComplete(): an error ends it as a completion. */
    public final a_2 p() {
        return q(e -> true);
    }

    /** onErrorComplete(predicate): an error the predicate accepts ends it as a completion. */
    public final a_2 q(Predicate predicate) {
        // If the predicate throws, only its own error goes downstream, while RxJava's
        // onErrorComplete sends a CompositeException of both errors.
        return ObservableSource.completable(ObservableSource.resume(this,
                e -> predicate.test(e) ? ObservableSource.empty() : ObservableSource.error(() -> e)));
    }
}
