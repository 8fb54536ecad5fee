/*
 * Pairs a fixed order id with a raw list of parameters that stays null until a caller assigns it.
 */
package app.messages2;

import java.util.List;

import messages.EntityId;

/**
 * Statistics of an order sent to the server as named values.
 */
public final class StatisticsEvent {
    public final EntityId orderId;
    public List parameters;

    public StatisticsEvent(EntityId orderId) {
        this.orderId = orderId;
    }
}
