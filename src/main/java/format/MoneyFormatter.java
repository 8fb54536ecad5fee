/*
 * Formats Money with two decimals, or as a whole number, followed by the currency's name when one
 * is set.
 */
package format;

import java.util.Locale;

import app.core.MoneyUtils;

import messages.Money;

/**
 * Shows an amount with two decimals and its currency's code, e.g. "12.50 USD".
 */
public final class MoneyFormatter {
    public final String format(Money money) {
        Double value = MoneyUtils.toDouble(money);
        if (value == null) {
            return null;
        }
        // Locale.US keeps a point as the decimal mark; 12.5 with no currency prints "12.50".
        return String.format(Locale.US, "%.2f", value) + (money.currency == null ? "" : " " + money.currency.name());
    }

    /** The amount rounded to a whole number, with its currency's code, e.g. "13 USD". */
    public final String formatRounded(Money money) {
        Double value = MoneyUtils.toDouble(money);
        if (value == null) {
            return null;
        }
        // %.0f rounds half up, so 12.5 prints "13".
        return String.format(Locale.US, "%.0f", value) + (money.currency == null ? "" : " " + money.currency.name());
    }
}
