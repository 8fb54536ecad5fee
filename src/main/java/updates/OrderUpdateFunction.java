package updates;

import app.handler.OrderChannelController;

import common.StateHolder;

import io.reactivex.rxjava3.functions.Consumer;

import messages.EntityId;

/**
 * A step of an order's status update, chosen by kind: 2 logs that the stored order could not be
 * updated, with the order and the status it was to get.
 */
public final class OrderUpdateFunction implements Consumer {
    public final OrderChannelController owner;
    public final EntityId orderId;
    public final StateHolder change;
    public final int kind;

    public OrderUpdateFunction(OrderChannelController owner, EntityId orderId, StateHolder change, int kind) {
        this.owner = owner;
        this.orderId = orderId;
        this.change = change;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        owner.logger.error("Unable to update order, orderId = " + orderId + ", status = " + change.value, (Throwable) error);
    }
}
