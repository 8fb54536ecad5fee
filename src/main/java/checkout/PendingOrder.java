package checkout;

import messages.Money;

/** An order waiting to be paid: its id and the amount it comes to. */
public final class PendingOrder {
    public String orderId;
    public Money amount;
}
