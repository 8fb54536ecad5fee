/*
 * Writes the Order_Type property into an EventBuilder from the presenter's order state: "preorder"
 * when isPreorder() is true, otherwise "asap". Every value of kind takes the same path, both in
 * accept and in andThen, where it falls back to the default Consumer chaining.
 */
package app.analytics;

import java.util.function.Consumer;

import app.trip.ActiveTripPresenter;

import events.EventBuilder;
import orders.OrderState;

public final class OrderTypeConsumer implements java.util.function.Consumer {

    public final ActiveTripPresenter event;
    public final int kind;

    public OrderTypeConsumer(ActiveTripPresenter event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final void accept(Object value) {
        String preorder = "preorder";
        // The presenter is read through its OrderState type, and isPreorder() is called anew on
        // each accept, so the property follows the current order.
        OrderState state = this.event;
        switch (kind) {
            case 0:
                ((EventBuilder) value).putProperty("Order_Type", !state.isPreorder() ? "asap" : preorder);
                return;
            case 1:
                ((EventBuilder) value).putProperty("Order_Type", !state.isPreorder() ? "asap" : preorder);
                return;
            default:
                ((EventBuilder) value).putProperty("Order_Type", !state.isPreorder() ? "asap" : preorder);
                return;
        }
    }

    /**
     * Returns a consumer that runs this accept first and then the given consumer on the same
     * value.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
