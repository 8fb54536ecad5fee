/*
 * Formats the text of one transaction detail row by its key. Amounts are stored in hundredths and
 * shown with two decimals.
 */
package transactions;

import android.app.Activity;

import app.core.KeyValueEntry;

import bm.TransactionItem;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import format.DateFormatter;

import lists.ListSection;

/**
 * The fields of the transaction details screen, a row each by its key: 1 the amount (a debit with
 * a minus), 2 the day and 3 the time it was made, 4 the balance after it.
 */
public final class TransactionFieldsView extends ListSection {
    public TransactionFieldsView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public final String text(Object value) {
        TransactionItem item = (TransactionItem) value;
        switch (item.key) {
            case 1: {
                KeyValueEntry amount = (KeyValueEntry) item.value;
                // The entry's key is the amount in hundredths, and its value is the debit flag.
                // For example, key 12345 with TRUE gives -123.45, and with FALSE or null it gives
                // 123.45.
                return (Boolean.TRUE.equals(amount.value) ? "-" : "") + hundredths((Long) amount.key);
            }
            case 2:
                return new DateFormatter().formatDate((Long) item.value);
            case 3:
                // Uses the short time style with the device's default locale and time zone.
                return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date((Long) item.value));
            default:
                // Key 4, and any other key not matched above, is read as a Long amount.
                return hundredths((Long) item.value);
        }
    }

    static String hundredths(Long amount) {
        // Locale.US fixes the dot as the decimal separator. For example, 5 gives 0.05, and a null
        // amount gives an empty string.
        return amount == null ? "" : String.format(Locale.US, "%.2f", amount / 100.0);
    }
}
