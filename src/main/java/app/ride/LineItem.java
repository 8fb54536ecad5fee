/*
 * Immutable record of one fare fee: its type, its money amount, the rate behind it and that rate's
 * name. All four are stored as given at construction.
 */
package app.ride;

import app.api.FeeType;
import app.model.FeeRate;

import messages.Money;

/**
 * One fee of a trip's fare: its type, its amount, and the rate it was charged by with the rate's
 * name (none for a fixed fee).
 */
public final class LineItem {
    public final FeeType type;
    public final Money amount;
    public final FeeRate rate;
    public final String rateName;

    public LineItem(FeeType type, Money amount, FeeRate rate, String rateName) {
        this.type = type;
        this.amount = amount;
        this.rate = rate;
        this.rateName = rateName;
    }
}
