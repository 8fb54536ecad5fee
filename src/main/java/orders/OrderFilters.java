/*
 * Static status groupings for the driver's trips: ONGOING_STATUSES and taximeterStatuses are
 * EnumSet.range spans, so they depend on the declaration order of OrderStatus, while the
 * is-methods mostly test statuses directly. Adding or moving a constant inside a span changes that
 * set without any change here.
 */
package orders;

import app.messages2.OrderStatus;

/**
 * Groups of order statuses as the driver's trips are filtered: in progress (from assignment to the
 * ride, not the wait at the pickup), waiting (the driver has arrived) and completed.
 */
public final class OrderFilters {
    /** The statuses an order ends in: paid, left unpaid or cancelled. */
    public static final java.util.Set<OrderStatus> COMPLETED_STATUSES = java.util.EnumSet.of(OrderStatus.FINISHED_UNPAID,
            OrderStatus.FINISHED_PAID, OrderStatus.CANCELLED_NO_PASSENGER, OrderStatus.CANCELLED_DRIVER_OFFLINE,
            OrderStatus.CANCELLED_SEARCH_EXCEEDED);

    /** The statuses of an order the driver is on, from its assignment to the ride. */
    public static final java.util.Set<OrderStatus> ONGOING_STATUSES = java.util.EnumSet.range(OrderStatus.ASSIGNED, OrderStatus.TRANSFERRING);

    /** The ongoing statuses the taximeter stays off in: assigned, the trip to the pickup not started. */
    public static final java.util.Set<OrderStatus> excluded = java.util.EnumSet.of(OrderStatus.ASSIGNED);

    /**
     * The statuses in which the taximeter shows the way to the pickup (its distance) and the trip's
     * fixed price: from the start of the trip to the pickup to the wait there.
     */
    public static final java.util.Set<OrderStatus> taximeterStatuses = java.util.EnumSet.range(OrderStatus.STARTED_DELAYED, OrderStatus.ARRIVED_PASSENGER_NOTIFIED);

    /**
     * Tests the whole span from ASSIGNED to TRANSFERRING, so any status declared between them
     * counts too; null gives false.
     */
    public static boolean isOngoing(OrderStatus status) {
        return status != null && ONGOING_STATUSES.contains(status);
    }

    /** Whether the order waits for its payment (the driver reviews the fare). */
    public static boolean isPaymentStatus(OrderStatus status) {
        // The same status also counts in isCompleted, so a trip under review is both waiting for
        // payment and completed.
        return status == OrderStatus.REVIEW_SUMMARY;
    }

    public static boolean isInProgress(OrderStatus status) {
        // Only these three statuses count here, which is narrower than ONGOING_STATUSES when other
        // constants lie inside that span; ARRIVED is left to isWaiting.
        return status == OrderStatus.ASSIGNED || status == OrderStatus.STARTED || status == OrderStatus.TRANSFERRING;
    }

    public static boolean isWaiting(OrderStatus status) {
        return status == OrderStatus.ARRIVED;
    }

    public static boolean isCompleted(OrderStatus status) {
        // Listed here instead of read from COMPLETED_STATUSES: this adds REVIEW_SUMMARY and leaves
        // out the cancelled statuses.
        return status == OrderStatus.REVIEW_SUMMARY || status == OrderStatus.FINISHED_UNPAID || status == OrderStatus.FINISHED_PAID;
    }
}
