/*
 * Returns the localized title for a transaction category, leaving the choice of text entirely to
 * LocalizedStrings.transactionTitle.
 */
package q3;

import app.messages2.TransactionCategory;
import locale.LocalizedStrings;

/**
 * The transaction details screen's texts: its title, by the transaction's kind.
 */
public final class DateTexts {
    private DateTexts() {
    }

    public static String format(TransactionCategory kind, LocalizedStrings strings) {
        return strings.transactionTitle(kind);
    }
}
