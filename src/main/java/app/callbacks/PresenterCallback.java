package app.callbacks;

import app.presentation.PresenterBase;

import io.reactivex.rxjava3.functions.Action;

/**
 * The presenters' merged callbacks; the number picks the case: 29 closes the phone verification
 * screen once its deletion request is done.
 */
public final class PresenterCallback implements Action {
    public final int kind;
    public final Object target;

    public PresenterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((PresenterBase) target).close();
    }
}
