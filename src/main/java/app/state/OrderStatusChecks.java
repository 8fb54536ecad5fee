/*
 * Static tests on an order's status that keep no state; the private constructor stops instances.
 */
package app.state;

import app.messages2.OrderStatus;

/**
 * Tests on an order's status.
 */
public final class OrderStatusChecks {
    private OrderStatusChecks() {
    }

    /**
     * True while the order runs: from the search for a driver until the passenger leaves the car.
     * A finished or cancelled order, the review after a trip, or no status is not active.
     */
    public static boolean isActive(OrderStatus status) {
        // Depends on the enum's declaration order, so every constant declared from SEARCH through
        // TRANSFERRING counts as active, and reordering the enum changes the answer. A null status
        // short-circuits to false before ordinal() is called.
        return status != null && status.ordinal() >= OrderStatus.SEARCH.ordinal() && status.ordinal() <= OrderStatus.TRANSFERRING.ordinal();
    }
}
