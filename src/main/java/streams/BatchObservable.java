/*
 * Subscribes an inner observer to the source; it folds items with the combiner. The first item of
 * a batch starts the value, and each later item is combined into it. After count items the value
 * is emitted and the size resets; on completion, any partial batch is emitted first. A combiner
 * error disposes the source and fails the observer, and the done flag drops anything the source
 * sends after that.
 */
package streams;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.c_2;

/**
 * The source's items in batches of count, each batch combined into one item by the combiner; a
 * last shorter batch is emitted when the source completes.
 */
public final class BatchObservable extends n_2<Object> {
    public final ObservableSource source;
    public final int count;
    public final c_2 combiner;

    public BatchObservable(ObservableSource source, int count, c_2 combiner) {
        this.source = source;
        this.count = count;
        this.combiner = combiner;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        source.subscribe(new Observer<Object>() {
            Object value;
            int size;
            Disposable upstream;
            boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object item) {
                if (done) {
                    return;
                }
                try {
                    // Example: count 3 and a summing combiner over 1 to 5 give 1, 3 and 6,
                    // emitting 6; then 4 and 9, with 9 emitted on completion.
                    value = size == 0 ? item : combiner.apply(value, item);
                } catch (Throwable e) {
                    done = true;
                    upstream.dispose();
                    observer.onError(e);
                    return;
                }
                // With count 1, every item is emitted unchanged and the combiner is never called.
                // With count 0 or less, this check never matches, so only completion emits.
                if (++size == count) {
                    size = 0;
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    return;
                }
                done = true;
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                if (size > 0) {
                    observer.onNext(value);
                }
                observer.onComplete();
            }
        });
    }
}
