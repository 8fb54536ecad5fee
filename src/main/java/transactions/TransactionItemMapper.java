/*
 * Maps a WalletTransactionInfo to a TransactionRow. The row's text joins the category's title, the
 * formatted amount and the time, separated by single spaces.
 */
package transactions;

import java.util.function.Function;

import app.messages2.WalletTransactionInfo;

import format.DateFormatter;
import format.MoneyFormatter;

import text.TextResources;

/**
 * Makes a transaction's row: the transaction, and what it was, its amount and when.
 */
public final class TransactionItemMapper implements Function {
    public final TextResources texts;
    public final DateFormatter dateFormatter;
    public final MoneyFormatter moneyFormatter;

    public TransactionItemMapper(TextResources texts, DateFormatter dateFormatter, MoneyFormatter moneyFormatter) {
        this.texts = texts;
        this.dateFormatter = dateFormatter;
        this.moneyFormatter = moneyFormatter;
    }

    @Override
    public final Object apply(Object value) {
        WalletTransactionInfo transaction = (WalletTransactionInfo) value;
        // A missing timestamp gives an empty time, so the text then ends with the space that comes
        // before it.
        String time = transaction.timestamp == null ? "" : dateFormatter.formatDateTime(transaction.timestamp);
        // The whole transaction goes to the money formatter, not only its amount.
        return new TransactionRow(transaction, texts.transactionTitle(transaction.category) + " " + moneyFormatter.format(transaction) + " " + time);
    }
}
