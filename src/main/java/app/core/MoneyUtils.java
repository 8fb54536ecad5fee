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
     * A null money2 returns money1 unchanged; a null money1 with a non-null money2 throws
     * NullPointerException.
     */
    public static Money subtract(final Money money1, final Money money2)
    throws IllegalArgumentException{
        if (money2 == null) {
            return money1;
        } else {
            // Currencies are compared by reference.
            if (money1.currency != money2.currency) {
                throw new IllegalArgumentException("Different currencies of processed money. " +
                        "(" + money1.currency + " != " + money2.currency + ")");
            } else {
                return new Money((money1.amount - money2.amount), money1.currency);
            }
        }
    }

    /**
     * Either argument may be null; when both are null the result is null.
     */
    public static Money add(final Money money1, final Money money2)
            throws IllegalArgumentException {
        if (money1 == null) {
            return money2;
        }
        if (money2 == null) {
            return money1;
        }
        if (money1.currency != money2.currency) {
            throw new IllegalArgumentException("Different currencies of processed money. " +
                    "(" + money1.currency + " != " + money2.currency + ")");
        }
        // Amounts are in hundredths of the unit; overflowing a long wraps silently.
        final long totalCoins = money1.amount + money2.amount;
        return new Money(totalCoins, money1.currency);
    }

    public static Money toMoney(final Double value, final Currency currency) {
        if (value == null) {
            return null;
        }
        // Rounds to the nearest hundredth, e.g. 12.345 times 100 gives 1234.5, which rounds to
        // 1235; NaN becomes 0.
        final long roundedValue = (Math.round(value * 100));
        return new Money(roundedValue, currency);
    }

    /**
     * Reverses toMoney, so 1235 gives 12.35.
     */
    public static Double toDouble(final Money money) {
        return money == null || money.amount == null ?
                null :
                money.amount.doubleValue() / 100.0;
    }
}
