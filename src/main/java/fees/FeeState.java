/*
 * Holds one checkout's five amounts as an immutable value, set once in the constructor in the
 * order amount, subtotal, discount, tax, total, with no check of how they relate to each other.
 */
package fees;

import messages.Money;

/** A checkout's amounts: the amount the fee is taken on, then the subtotal, discount, tax and total. */
public final class FeeState {
    public final Money amount;
    public final Money subtotal;
    public final Money discount;
    public final Money tax;
    public final Money total;

    public FeeState(Money amount, Money subtotal, Money discount, Money tax, Money total) {
        this.amount = amount;
        this.subtotal = subtotal;
        this.discount = discount;
        this.tax = tax;
        this.total = total;
    }
}
