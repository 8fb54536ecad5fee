/*
 * One Runnable per button or timer, with the kind chosen at construction; any other kind throws
 * IllegalStateException when run. Accept work and the time selection are added to the presenter's
 * disposables, so disposing those ends them. chooseTime gets a ContactUsHelper from the session's
 * presenter holder, has requestMaybe create the TimeSelectPresenter and open the time-select
 * activity, and writes the chosen value back to the trip.
 */
package app.driver.offer;

import app.session4.Transition;
import app.trip.ActiveTripPresenter;

/**
 * The offer screen's actions, chosen by kind: 0 the go button and 2 accept (the accept goes to the
 * server, the screen busy until it answers with the order, and the offer then leaves the offer
 * store; a failed accept leaves it shown), 1 the ETA button (the time selection opens over the
 * offer and the minutes picked there are shown on the button), 3 decline (the rejection goes to
 * the server and the offer leaves the store), 4 the end of the offer's countdown (its state is
 * shown anew and the offer leaves the store).
 */
public final class ScheduledRunnable implements Runnable {
    public final DriverInstantOfferFragment presenter;
    public final int kind;

    public ScheduledRunnable(DriverInstantOfferFragment presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        DriverInstantOfferFragment presenter = this.presenter;
        // The presenter keeps its trip as Object, so it is cast here once for every branch.
        ActiveTripPresenter trip = (ActiveTripPresenter) presenter.trip;
        switch (kind) {
            case 0:
            case 2:
                // Busy is set before the request and cleared only on error. On success the offer
                // is closed and busy stays set.
                presenter.setBusy(true);
                presenter.disposables.e(presenter.tripController.accept(trip).subscribe(
                        order -> presenter.tripController.close(trip), error -> {
                            presenter.logger.report((Throwable) error);
                            presenter.setBusy(false);
                        }));
                break;
            case 1:
                chooseTime();
                break;
            case 3:
                // Declining neither sets busy nor closes the trip here.
                presenter.tripController.decline(trip);
                break;
            case 4:
                // The countdown's end (queued for the offer's end time): the state is shown anew
                // and the offer, whose time is up, leaves the offer store.
                presenter.refreshScheduledState();
                presenter.tripController.close(trip);
                break;
            default:
                throw new IllegalStateException("no action " + kind);
        }
    }

    /**
     * The time selection (app.timeselect.TimeSelectPresenter, made in the screen host) opens over
     * the offer (DriverTimeSelectActivity) through the session's navigator; the minutes picked
     * there, or the time set in the time input for another time, are kept (EventMapper 25) as the
     * trip's ETA, which the ETA button shows from then on.
     */
    public void chooseTime() {
        DriverInstantOfferFragment presenter = this.presenter;
        // The helper is reached by casting the session to OrderChannelController and its
        // preferences to LazyPresenterHolder; a session of any other type fails the cast.
        app.support.ContactUsHelper source = ((app.di2.LazyPresenterHolder)
                ((app.handler.OrderChannelController) presenter.session()).settingsAux.preferences).getPresenter();
        presenter.disposables.e(new io.reactivex.rxjava3.internal.operators.maybe.o(source.requestMaybe(presenter,
                () -> new app.timeselect.TimeSelectPresenter((app.location.PresenterArgs) presenter.context),
                id -> ((navigation.ActivityNavigator) source.scheduler).open(
                        com.lanviren.taxi.driver.view.DriverTimeSelectActivity.class, (Integer) id, Transition.RIGHT_TO_LEFT)),
                new app.driver.EventMapper(25), 1).subscribe(time -> {
                    // The result arrives as an Optional; an empty one leaves the ETA as it was.
                    if (((java.util.Optional) time).isPresent()) {
                        ((app.trip.ActiveTripPresenter) presenter.trip).chosenEtaMillis = (Long) ((java.util.Optional) time).get();
                        presenter.updateEtaText();
                    }
                }));
    }
}
