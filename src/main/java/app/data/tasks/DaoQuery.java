/*
 * A deferred lookup: each get queries the order DAO by id and wraps the result in a Maybe, so a
 * missing order completes empty instead of giving null.
 */
package app.data.tasks;

import data.OrderDao;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Supplier;

import messages.EntityId;

/**
 * A query of the order store, chosen by kind: 8 finds the order with the id (empty when there is
 * none).
 */
public final class DaoQuery implements Supplier {
    public final OrderDao dao;
    public final int kind;
    public final EntityId id;

    public DaoQuery(OrderDao dao, int kind, EntityId id) {
        this.dao = dao;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object get() {
        // The DAO is queried on each get, not at construction, so each call reads the store as it
        // is at that moment.
        Object order = dao.find(id);
        return order != null ? Maybe.just(order) : Maybe.empty();
    }
}
