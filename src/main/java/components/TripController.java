/*
 * Ties the order repository to the session's offer store. Accepting hands the trip to the
 * repository and returns its result unchanged. Declining sends the rejection and then removes the
 * offer, and close removes an offer by its order id.
 */
package components;

import app.subjects.SubjectHub;
import app.trip.ActiveTripPresenter;

import repository.OrderRepository;

/**
 * Answers the driver's offers: the accept and the rejection go to the server (OrderRepository),
 * and an answered offer leaves the session's offer store (SubjectHub).
 */
public final class TripController {
    public final OrderRepository repository;
    public final SubjectHub offers;

    public TripController(OrderRepository repository, SubjectHub offers) {
        this.repository = repository;
        this.offers = offers;
    }

    /** The accept: the server's answer is the order; then the offer leaves the store. */
    public io.reactivex.rxjava3.core.v_2 accept(ActiveTripPresenter trip) {
        return (io.reactivex.rxjava3.core.v_2) repository.acceptOrder(trip);
    }

    /** The accepted or expired offer leaves the store. */
    public void close(ActiveTripPresenter trip) {
        // The store entry is keyed by the trip's order id, so the trip must carry one.
        offers.node.close(trip.getOrderId());
    }

    /** The rejection goes to the server and the offer leaves the store. */
    public void decline(ActiveTripPresenter trip) {
        repository.rejectOrder(trip);
        close(trip);
    }
}
