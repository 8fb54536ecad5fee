package repository;

import app.messages2.RejectOfferMessage;
import app.trip.ActiveTripPresenter;

import controller.BaseController;

import data.OrderDao;

import io.reactivex.rxjava3.core.n_2;

/**
 * The app's orders: the store they are kept in, the updates of stored orders, and the new offers;
 * the driver's answers to offers go to the server through the session's channel.
 */
public class OrderRepository {
    public final BaseController channel;
    public final Database database = new Database();
    public final io.reactivex.rxjava3.subjects.h_2 updateSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 offerSubject = new io.reactivex.rxjava3.subjects.h_2();

    public OrderRepository(BaseController channel) {
        this.channel = channel;
    }

    /** The driver declines the offer: the server gets the rejection of its order (607). */
    public void rejectOrder(ActiveTripPresenter trip) {
        channel.send(new RejectOfferMessage(trip.getOrderId()));
    }

    public io.reactivex.rxjava3.subjects.h_2 updates() {
        return updateSubject;
    }

    public n_2 observeNewOffers() {
        return offerSubject;
    }

    /**
     * Where the orders are kept.
     */
    public static final class Database {
        public final OrderDao orderDao = new OrderDao();
    }
}
