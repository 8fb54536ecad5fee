/*
 * An Action bound to an OperationListener; running it pushes TRUE onto that listener's done, which
 * the check-in screen observes.
 */
package operations;

import io.reactivex.rxjava3.functions.Action;

/**
 * The operations' completion actions, chosen by kind: 29 marks a check-in as done.
 */
public final class OperationAction implements Action {
    public final OperationListener listener;
    public final int kind;

    public OperationAction(OperationListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only a default branch exists, so kind 29 and every other value behave alike.
        switch (kind) {
            default:
                listener.done.onNext(Boolean.TRUE);
        }
    }
}
