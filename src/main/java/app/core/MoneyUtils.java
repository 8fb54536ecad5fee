/*
 * Arithmetic on Money whose amount counts hundredths of the currency unit, with conversion to and
 * from a double in whole units. Addition and subtraction compare currencies by identity, reject a
 * mismatch, and return new Money objects.
 */
package app.core;

import java.math.BigDecimal;

import app.api.Currency;
import messages.Money;

public abstract class MoneyUtils {
    public static final int zero;

    static {
        zero = 0;
        new BigDecimal(100.0);
    }

    /**
     * A null other returns money unchanged; a null money with a non-null other throws
     * NullPointerException.
     */
    public static Money subtract(final Money money, final Money other)
    throws IllegalArgumentException{
        if (other == null) {
            return money;
        } else {
            if (money.currency != other.currency) {
                throw new IllegalArgumentException("Different currencies of processed money. " +
                        "(" + money.currency + " != " + other.currency + ")");
            } else {
                // The difference can go negative; nothing stops it at zero.
                return new Money((money.amount - other.amount), money.currency);
            }
        }
    }

    public static Money add(final Money money, final Money other)
            throws IllegalArgumentException {
        // Either side null returns the other, so two nulls give null; an overflowing sum wraps
        // without error.
        if (money == null) {
            return other;
        }
        if (other == null) {
            return money;
        }
        if (money.currency != other.currency) {
            throw new IllegalArgumentException("Different currencies of processed money. " +
                    "(" + money.currency + " != " + other.currency + ")");
        }
        final long totalCoins = money.amount + other.amount;
        return new Money(totalCoins, money.currency);
    }

    public static Money toMoney(final Double value, final Currency currency) {
        if (value == null) {
            return null;
        }
        // 19.99 * 100 evaluates just below 1999 in double arithmetic; Math.round brings it to
        // 1999, where a cast would give 1998.
        final long roundedValue = (Math.round(value * 100));
        return new Money(roundedValue, currency);
    }

    public static Double toDouble(final Money money) {
        // Inverse of toMoney: 1999 hundredths becomes 19.99.
        return money == null || money.amount == null ?
                null :
                money.amount.doubleValue() / 100.0;
    }
}
