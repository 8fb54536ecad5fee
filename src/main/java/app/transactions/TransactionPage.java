/*
 * Wraps one page's list of transaction items, keeping the reference it is given rather than a
 * copy.
 */
package app.transactions;

import java.util.List;

/**
 * A page of the transactions list: its items (FunctionDispatcher 5 reads them).
 */
public final class TransactionPage {
    public final List items;

    public TransactionPage(List items) {
        this.items = items;
    }
}
