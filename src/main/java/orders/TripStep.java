package orders;

import app.messages2.OrderStatus;

import messages.Money;

/**
 * One step of a trip's timeline: the status it reached, its server time, how long it took, and
 * the pick-up and drop-off amounts charged at it.
 */
public final class TripStep {
    public OrderStatus status;
    public long time;
    public int duration;
    public Money pickupAmount;
    public Money dropoffAmount;
}
