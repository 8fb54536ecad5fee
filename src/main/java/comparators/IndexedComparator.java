/*
 * Compares two objects by a Long field chosen by kind, treating a null as 0.
 */
package comparators;

import app.messages2.WalletTransactionInfo;

import estimates.Quote;

import java.util.Comparator;

/**
 * The app's comparators, chosen by kind: 13 orders wallet transactions by their time, 16 price
 * quotes by their amount.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Only 16 is tested. Every other kind, not just 13, reads its arguments as wallet
        // transactions, and other types throw ClassCastException.
        if (kind == 16) {
            Long firstAmount = ((Quote) a).money.amount;
            Long secondAmount = ((Quote) b).money.amount;
            return Long.compare(firstAmount != null ? firstAmount : 0L, secondAmount != null ? secondAmount : 0L);
        }
        Long first = ((WalletTransactionInfo) a).timestamp;
        Long second = ((WalletTransactionInfo) b).timestamp;
        // A null timestamp sorts as 0, so a transaction without one comes before any transaction
        // at a positive time. Long.compare avoids the overflow that subtracting could give.
        return Long.compare(first != null ? first : 0L, second != null ? second : 0L);
    }
}
