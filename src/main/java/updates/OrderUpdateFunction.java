package updates;

import common.StateHolder;

import io.reactivex.rxjava3.functions.Function;

import messages.EntityId;

/**
 * A step of an order's update, chosen by kind: 2 takes the stored order on to the status send that
 * follows it.
 */
public final class OrderUpdateFunction implements Function {
    public final Object owner;
    public final EntityId orderId;
    public final StateHolder change;
    public final int kind;

    public OrderUpdateFunction(Object owner, EntityId orderId, StateHolder change, int kind) {
        this.owner = owner;
        this.orderId = orderId;
        this.change = change;
        this.kind = kind;
    }

    @Override
    public Object apply(Object order) {
        return order;
    }
}
