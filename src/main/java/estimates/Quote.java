/*
 * Holds the values of one price quote in final fields.
 */
package estimates;

import java.util.List;

import messages.Money;

/**
 * A price quote: the amount, the stop it is for, whether it is discounted, its items and factor.
 */
public final class Quote {
    public final Money money;
    public final Object stop;
    public final boolean discounted;
    public final List items;
    public final double factor;

    /**
     * The items list is stored as given, so any change made to that list elsewhere also shows
     * through this quote.
     */
    public Quote(Money money, Object stop, boolean discounted, List items, double factor) {
        this.money = money;
        this.stop = stop;
        this.discounted = discounted;
        this.items = items;
        this.factor = factor;
    }
}
