/*
 * Runs a click by kind: 0 calls the wrapped Runnable, 1 does nothing, and every other kind
 * finishes an OrderPresenter.
 */
package handlers;

import app.dispatch.OrderPresenter;

/**
 * Click listeners of the documents notice, chosen by kind: 1 (the documents field) holds the
 * details event it was enabled for and takes the click, 2 (the button) closes the notice; 0 (a
 * page's button, made with its callback) runs the callback.
 */
public final class ClickHandler implements Runnable {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ClickHandler(Runnable callback) {
        this(0, callback);
    }

    @Override
    public final void run() {
        // The target must match the kind: a Runnable for 0, and an OrderPresenter for 2 or any
        // kind other than 0 and 1, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((Runnable) target).run();
                return;
            case 1:
                return;
            default:
                ((OrderPresenter) target).finish();
        }
    }
}
