/*
 * A mutable slot holding the running task's Disposable, shared by whoever reads and sets it.
 */
package app.util;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the one task that is running, if any, so that no second one starts meanwhile.
 */
public final class PendingTaskHolder {
    public Disposable pendingTask;
}
