package comparators;

import app.messages2.WalletTransactionInfo;

import java.util.Comparator;

/**
 * The app's comparators, chosen by kind: 13 orders wallet transactions by their time.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Long first = ((WalletTransactionInfo) a).timestamp;
        Long second = ((WalletTransactionInfo) b).timestamp;
        return Long.compare(first != null ? first : 0L, second != null ? second : 0L);
    }
}
