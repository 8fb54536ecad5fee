/*
 * Adds two mutable fields, the payment module and the launch state, to BaseCardsPresenter and
 * passes the scheduler and environment to it unchanged; both stay null until set.
 */
package cards;

import app.cardlist.BaseCardsPresenter;
import app.envimpl.AppEnvironment;
import app.rx.PaymentModule;

import io.reactivex.rxjava3.core.u;

/**
 * The part of the session controller that the card screens read: their payment module and how
 * they were started (config.ScheduledJobsEmptyHolder).
 */
public abstract class CardsPresenter extends BaseCardsPresenter {
    public PaymentModule paymentModule;
    public Object launchState;

    public CardsPresenter(u scheduler, AppEnvironment environment) {
        super(scheduler, environment);
    }
}
