/*
 * A Runnable that, whatever caseIndex it was built with, casts its target to a Disposable and
 * disposes it when run.
 */
package app.runnables;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Runnable chosen by its case; case 5 disposes the bound subscription.
 */
public final class RunnableDispatcher implements Runnable {

    private final int caseIndex;
    /**
     * Must be a Disposable, or run throws a ClassCastException.
     */
    private final Object target;

    public RunnableDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            default:
                ((Disposable) target).dispose();
        }
    }
}
