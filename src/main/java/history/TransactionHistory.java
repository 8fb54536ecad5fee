/*
 * Keeps a current value plus a growing list of earlier transaction lists.
 */
package history;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's transactions: the current generation and the older generations it replaced.
 */
public class TransactionHistory {
    public Object current;
    public final ArrayList<List> archived = new ArrayList<>();

    /**
     * Appends in call order, oldest first. It leaves current unchanged and keeps duplicates.
     */
    public void archive(List transactions) {
        archived.add(transactions);
    }
}
