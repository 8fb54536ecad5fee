/*
 * Adapts a PendingResult to an observer. subscribe first hands the observer a Disposable backed by
 * a flag, then registers a completion listener. When the task completes, the listener emits either
 * the result followed by completion, or the exception as an error.
 */
package app.rxtasks;

import app.tasks.PendingResult;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Single source of a pending result: emits its value or its exception when it completes.
 */
public final class TaskSingleSource implements io.reactivex.rxjava3.core.ObservableSource<Object> {

    private final PendingResult task;

    public TaskSingleSource(PendingResult task) {
        this.task = task;
    }

    @Override
    public void subscribe(Observer<? super Object> observer) {
        // A one-element array, so the anonymous Disposable and the listener lambda share one
        // mutable flag.
        boolean[] disposed = new boolean[1];
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed[0] = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed[0];
            }
        });
        task.addOnCompleteListener(result -> {
            // Disposing only stops delivery: the task itself is not cancelled here and still
            // completes.
            if (disposed[0]) {
                return;
            }
            if (result.exception != null) {
                observer.onError(result.exception);
            } else {
                observer.onNext(result.result);
                observer.onComplete();
            }
        });
    }
}
