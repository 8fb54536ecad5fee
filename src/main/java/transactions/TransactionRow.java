/*
 * An immutable pair of a wallet transaction and the text that its list row shows.
 */
package transactions;

import app.messages2.WalletTransactionInfo;

/**
 * A transaction's row of the transactions list: the transaction, which a tap opens, and its text.
 */
public final class TransactionRow {
    public final WalletTransactionInfo transaction;
    public final String text;

    public TransactionRow(WalletTransactionInfo transaction, String text) {
        this.transaction = transaction;
        this.text = text;
    }
}
