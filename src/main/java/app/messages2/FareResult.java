package app.messages2;

import messages.Money;

/**
 * A trip's fare: its time and distance, the base price, an extra charge (null when none), the
 * total and what the passenger pays, and the discount and tip the payment screen clears.
 */
public final class FareResult {
    public final Long time;
    public long distance;
    public Money basePrice;
    public Money extra;
    public Money total;
    public Money payable;
    public Money discount;
    public Money tip;

    public FareResult(Long time) {
        this.time = time;
    }
}
