/*
 * Holds only the constant view type, 0, for transaction rows.
 */
package app.transactions;

/**
 * A transaction row of a transactions list; viewType is the list's view type of such a row.
 */
public final class TransactionItem {
    public static final int viewType = 0;
}
