/*
 * Holds a transaction group's day as a time value, the currency of its amounts and the formatter
 * for that day. All three are fixed at construction.
 */
package transactions;

import app.api.Currency;

import format.DateFormatter;

/**
 * The header of a group of transactions: the group's day (key, a time) and the currency its
 * amounts are in.
 */
public final class TransactionGroupHeader {
    public final Long key;
    public final Currency currency;
    public final DateFormatter dateFormatter;

    public TransactionGroupHeader(Long key, Currency currency, DateFormatter dateFormatter) {
        this.key = key;
        this.currency = currency;
        this.dateFormatter = dateFormatter;
    }
}
