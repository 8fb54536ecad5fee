package repository;

import data.OrderDao;

import io.reactivex.rxjava3.core.n_2;

/**
 * The app's orders: the store they are kept in, the updates of stored orders, and the new offers.
 */
public class OrderRepository {
    public final Database database = new Database();
    public final io.reactivex.rxjava3.subjects.h_2 updateSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 offerSubject = new io.reactivex.rxjava3.subjects.h_2();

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
