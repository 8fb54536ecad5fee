/*
 * Sends the driver's answers to offers and orders over the order channel, and keeps the server's
 * order replies as trip cards in its own store. acceptOrder and confirmSummary both send a request
 * that expects OrderDetails and hand keep to the returned chain. keep finds or creates the card
 * under the trip's id and pushes it to updateSubject, which updates() exposes. rejectOrder only
 * sends and keeps nothing. New offers are read through the channel's user provider, not from this
 * repository's store.
 */
package repository;

import app.dispatch2.OfferManager;
import app.handler.OrderChannelController;
import app.messages2.DriverConfirmSummaryMessage;
import app.messages2.OrderDetails;
import app.messages2.OrderSendRequest;
import app.messages2.OrderStatus;
import app.messages2.RejectOfferMessage;
import app.statistics.StatisticsRepository;
import app.statistics.StatisticsSource;
import app.subjects.SubjectHub;
import app.trip.ActiveTripPresenter;
import app.trip.ScheduledTripPresenter;
import data.OrderDao;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.n_2;

import messages.Address2;
import messages.EntityId;
import messages.Money;

/**
 * The app's orders: the store they are kept in, the updates of stored orders, and the new offers;
 * and what the driver says of them on the order channel: the accept of an offer, its decline and
 * the confirmation of a trip's fare. It is the session's statistics repository as well (its trips'
 * subject group), which the order tracker reads both ways.
 */
public class OrderRepository extends StatisticsRepository {
    /**
     * Created with the repository and never replaced; keep is the only method here that writes to
     * it.
     */
    public final Database database = new Database();
    /**
     * Carries each trip card keep stores or refreshes; a card already stored is pushed again as
     * the same object.
     */
    public final io.reactivex.rxjava3.subjects.h_2 updateSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final OrderChannelController channel;

    public OrderRepository(OrderChannelController channel, StatisticsSource source) {
        super(source);
        this.channel = channel;
    }

    public io.reactivex.rxjava3.subjects.h_2 updates() {
        return updateSubject;
    }

    /** The new offers: each offer the offer store takes (its active trips, ActiveTripPresenter). */
    public n_2 observeNewOffers() {
        // The provider's current value must be an OfferManager whose sources is a SubjectHub, or a
        // cast fails. It is read on each call, so a later call may see another manager.
        return ((SubjectHub) ((OfferManager) channel.settingsAux.userProvider.get()).sources).activeSubject;
    }

    /**
     * Accepts the offer: asks the server to assign the offer's order to the driver (the order's
     * status change, OrderSendRequest 401, to ASSIGNED); succeeds with the order the server answers
     * (OrderDetails, 403), which the order controller takes as well. The order is kept in the
     * store as a trip card (ScheduledTripPresenter), where the trip's status changes find it
     * (OrderChannelController.requestCards), and handed to the updates.
     */
    public Single acceptOrder(ActiveTripPresenter trip) {
        // Carries only the offer's order id and the target status; nothing from the trip's route
        // or price is sent.
        OrderSendRequest request = new OrderSendRequest(trip.getOrderId(), OrderStatus.ASSIGNED);
        // keep is passed into the chain built on the channel's request for an OrderDetails reply;
        // confirmSummary builds the same chain.
        return channel.api.request(request, OrderDetails.ID).i(this::keep).c(null);
    }

    /** Keeps the order the server sent as its trip card under the trip's id, and hands it on. */
    private void keep(Object answer) {
        OrderDetails details = (OrderDetails) answer;
        // A reply with no trip or no trip id is dropped: nothing is stored and updateSubject emits
        // nothing.
        if (details.trip == null || details.trip.id == null) {
            return;
        }
        // Entries under a trip id are expected to be ScheduledTripPresenter cards, the only type
        // this method puts there.
        ScheduledTripPresenter card = (ScheduledTripPresenter) database.orderDao.find(details.trip.id);
        if (card == null) {
            // First reply for this trip: a new card is built from the reply with the channel's
            // converter and stored under the trip's id.
            card = new ScheduledTripPresenter(channel.converter, details);
            database.orderDao.orders.put(details.trip.id, card);
        } else {
            // A stored card is updated in place, so holders of the card see the new data.
            card.setData(details);
        }
        // Reached on both paths, so subscribers get the card after every kept reply.
        updateSubject.onNext(card);
    }

    /** Declines the offer (RejectOfferMessage, 607); the server answers nothing but the offer's end. */
    public void rejectOrder(ActiveTripPresenter trip) {
        // No reply is awaited, and neither the store nor updateSubject is touched.
        channel.send(new RejectOfferMessage(trip.getOrderId()));
    }

    /**
     * Confirms the trip's fare (DriverConfirmSummaryMessage, 406): the cost the driver charges and
     * where the trip ended, each optional; succeeds with the order the server answers (403), whose
     * status tells whether it is paid.
     */
    public Single confirmSummary(EntityId orderId, Money costByDriver, Address2 address) {
        DriverConfirmSummaryMessage message = new DriverConfirmSummaryMessage(orderId);
        // Either field may be null, leaving that part out; the reply goes through keep as an
        // accept does.
        message.costByDriver = costByDriver;
        message.address = address;
        return channel.api.request(message, OrderDetails.ID).i(this::keep).c(null);
    }

    /**
     * Where the orders are kept.
     */
    public static final class Database {
        public final OrderDao orderDao = new OrderDao();
    }
}
