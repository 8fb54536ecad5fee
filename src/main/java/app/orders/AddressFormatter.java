/*
 * Static helpers over an order: forPayment adds the fee that pricing.FeeCalculator computes for a
 * payment type to a base amount, and hasNote tests the order's note.
 */
package app.orders;

import app.core.MoneyUtils;
import app.messages2.Order;

import messages.Money;
import messages.PaymentType;

import pricing.FeeCalculator;

/**
 * The amount an order's customer pays in a payment type: the amount with the customer's fee for
 * that type (pricing.FeeCalculator), when the order has one.
 */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static Money forPayment(Order order, Money amount, PaymentType type) {
        return MoneyUtils.add(amount, FeeCalculator.calculateFee(order, amount, type));
    }

    /** Whether the order carries a note for the driver. */
    public static boolean hasNote(Order order) {
        // Both null and "" count as no note, while a note of only spaces counts as one, since
        // isEmpty checks length only.
        return order.note != null && !order.note.isEmpty();
    }
}
