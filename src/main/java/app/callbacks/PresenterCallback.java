/*
 * Serves as both an Rx Action and a Consumer built from a kind and a target. As an Action it
 * closes the target presenter. As a Consumer it either forwards the item to the time zone
 * presenter or writes a debug line.
 */
package app.callbacks;

import app.presentation.PresenterBase;

import app.log.BaseLogger;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The presenters' merged callbacks; the number picks the case: 29 closes the phone verification
 * screen once its deletion request is done; 21 traces the phone screen's country button clicks; 4
 * hands the time zone page's input to its presenter (app.timezone.TimeZoneMismatchPresenter).
 */
public final class PresenterCallback implements Action, Consumer {
    public final int kind;
    public final Object target;

    public PresenterCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Closes the target whatever the kind, so the target must be a PresenterBase.
     */
    @Override
    public final void run() {
        ((PresenterBase) target).close();
    }

    @Override
    public final void accept(Object click) {
        if (kind == 4) {
            ((app.timezone.TimeZoneMismatchPresenter) target).handleAction((mvi.Action) click);
            return;
        }
        // Every kind other than 4 ends here, logging under the target's class.
        BaseLogger.forClass(target.getClass()).debug("Country picker requested");
    }
}
