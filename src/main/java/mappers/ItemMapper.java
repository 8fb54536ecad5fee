/*
 * Builds a new Money from an entry's amount, taking the currency and precision from the stored
 * money.
 */
package mappers;

import java.util.function.Function;

import messages.Money;
import messages.TransactionalFee;

/**
 * Maps a fee's part (4): the part's amount in the currency of the money it is taken from.
 */
public final class ItemMapper implements Function {
    public final TransactionalFee fee;
    public final int kind;
    public final Money money;

    public ItemMapper(TransactionalFee fee, int kind, Money money) {
        this.fee = fee;
        this.kind = kind;
        this.money = money;
    }

    @Override
    public final Object apply(Object entry) {
        // A new Money is built, so neither the entry nor the stored money is changed.
        Money part = new Money();
        // Only the amount comes from the entry. For example, an entry of 500, with stored money in
        // currency C at precision 2, gives 500 in C at precision 2.
        part.amount = ((Money) entry).amount;
        part.currency = money.currency;
        part.precision = money.precision;
        return part;
    }
}
