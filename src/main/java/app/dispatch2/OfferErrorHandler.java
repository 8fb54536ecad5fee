/*
 * Handles a failed offer action for OfferManager. It logs the Throwable with a message naming
 * accept for id 0 or reject for any other id, then pushes the same ActiveTripPresenter back onto
 * the manager's offers subject, so offers subscribers receive it again.
 */
package app.dispatch2;

import app.trip.ActiveTripPresenter;

public final class OfferErrorHandler implements io.reactivex.rxjava3.functions.f_2 {
    // Selects whether the failure came from accepting or rejecting.
    public final int id;
    public final OfferManager owner;
    public final ActiveTripPresenter target;

    public OfferErrorHandler(OfferManager offerManager, ActiveTripPresenter activeTripPresenter, int i) {
        this.id = i;
        this.owner = offerManager;
        this.target = activeTripPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // obj must be a Throwable; anything else throws ClassCastException before anything
                // is logged or emitted.
                Throwable error = (Throwable) obj;
                OfferManager offerManager = this.owner;
                offerManager.log.error("Error on accept offer.", error);
                offerManager.offers.onNext(this.target);
                return;
            default:
                Throwable error2 = (Throwable) obj;
                OfferManager offerManager2 = this.owner;
                offerManager2.log.error("Error on reject offer.", error2);
                offerManager2.offers.onNext(this.target);
                return;
        }
    }
}
