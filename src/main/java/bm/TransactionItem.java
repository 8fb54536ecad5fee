/*
 * Holds one details row as an immutable pair of key and value; the value's type is not fixed here
 * and depends on the key.
 */
package bm;

/**
 * A row of the transaction details list: its key (1 amount, 2 and 3 the time, 4 balance), by which
 * the adapter shows it, and its value.
 */
public final class TransactionItem {
    public final int key;
    public final Object value;

    public TransactionItem(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
