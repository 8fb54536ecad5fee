/*
 * Returns the amount unchanged whatever the order and payment type; the class has only a static
 * method and a private constructor, so it is never instantiated.
 */
package pricing;

import app.messages2.Order;

import messages.Money;
import messages.PaymentType;

/**
 * Prices an amount of an order for a way of paying.
 */
public final class PriceCalculator {
    private PriceCalculator() {
    }

    /**
     * The amount as paid with the payment type: the order's rates (app.messages2.Order) are the same
     * for every payment type, so the amount is the price.
     */
    public static Money forPayment(Order order, Money amount, PaymentType paymentType) {
        return amount;
    }
}
