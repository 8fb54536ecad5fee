package app.callbacks;

import app.presentation.PresenterBase;

import app.log.BaseLogger;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The presenters' merged callbacks; the number picks the case: 29 closes the phone verification
 * screen once its deletion request is done; 21 traces the phone screen's country button clicks.
 */
public final class PresenterCallback implements Action, Consumer {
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

    @Override
    public final void accept(Object click) {
        BaseLogger.forClass(target.getClass()).debug("Country picker requested");
    }
}
