/*
 * Withdraws a pending offer: it clears the presenter's isActive flag and removes the job id from
 * one of OfferManager's pending maps, pendingByGroup for id 0 and pendingByRecord for any other
 * id.
 */
package app.dispatch2;

import messages.EntityId;
import app.trip.ActiveTripPresenter;

public final class RemoveOfferAction implements io.reactivex.rxjava3.functions.a_2 {
    // Selects which pending map the offer is removed from.
    public final int id;
    public final OfferManager owner;
    public final ActiveTripPresenter presenter;
    public final EntityId jobId;

    public RemoveOfferAction(OfferManager offerManager, ActiveTripPresenter activeTripPresenter, EntityId entityId, int i) {
        this.id = i;
        this.owner = offerManager;
        this.presenter = activeTripPresenter;
        this.jobId = entityId;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                EntityId entityId = this.jobId;
                OfferManager offerManager = this.owner;
                ActiveTripPresenter offer = this.presenter;
                // The flag is cleared before the map entry is removed; if jobId has no entry,
                // HashMap.remove does nothing and the presenter still ends up inactive.
                offer.isActive = false;
                offerManager.pendingByGroup.remove(entityId);
                return;
            default:
                EntityId entityId2 = this.jobId;
                OfferManager offerManager2 = this.owner;
                ActiveTripPresenter offer2 = this.presenter;
                offer2.isActive = false;
                offerManager2.pendingByRecord.remove(entityId2);
                return;
        }
    }
}
