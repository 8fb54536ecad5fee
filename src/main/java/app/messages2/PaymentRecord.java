/*
 * Holds a payment as plain public fields. The constructor copies the amount, currency and
 * precision from a Money. Every other field stays null until a caller sets it.
 */
package app.messages2;

import app.api.Currency;
import messages.EntityId;
import messages.Money;

/**
 * A payment of the driver: its amount, the order it is for, and what it was.
 */
public class PaymentRecord {
    public Long amount;
    public Currency currency;
    public Integer precision;
    public EntityId orderId;
    public String title;
    public String description;
    public Long createdAt;
    public Object state;
    public Object type;
    public String comment;

    /**
     * Reads money's fields directly, so a null money throws a NullPointerException.
     */
    public PaymentRecord(Money money) {
        this.amount = money.amount;
        this.currency = money.currency;
        this.precision = money.precision;
    }
}
