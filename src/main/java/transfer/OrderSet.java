/*
 * A HashSet of orders with an optional callback. Adding an order that is already present (by
 * equals) keeps one copy.
 */
package transfer;

import java.util.HashSet;

/**
 * A set of orders that a transfer tracker follows; its listener is told when it becomes empty.
 */
public final class OrderSet {
    public final HashSet orders = new HashSet<>();
    public Runnable emptyListener;

    public void add(Object order) {
        orders.add(order);
    }

    public void onEmpty() {
        // onEmpty does not check the set. Whenever it is called, it runs the listener if one is
        // set.
        if (emptyListener != null) {
            emptyListener.run();
        }
    }
}
