/*
 * Bundles a pending order with its user and strings into one value that a row can be bound from.
 * Each field is final and is set once in the constructor.
 */
package adapter;

import account.User;
import app.locale.LocalizedStrings;
import checkout.PendingOrder;

/** A list row of a pending order: the order, the user it is for, and the texts it is shown with. */
public final class PendingOrderItem {
    public final PendingOrder order;
    public final User user;
    public final LocalizedStrings strings;

    public PendingOrderItem(PendingOrder order, User user, LocalizedStrings strings) {
        this.order = order;
        this.user = user;
        this.strings = strings;
    }
}
