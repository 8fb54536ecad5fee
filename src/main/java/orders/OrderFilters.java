package orders;

import app.messages2.OrderStatus;

/**
 * Groups of order statuses as the driver's trips are filtered: in progress (from assignment to the
 * ride, not the wait at the pickup), waiting (the driver has arrived) and completed.
 */
public final class OrderFilters {
    public static boolean isInProgress(OrderStatus status) {
        return status == OrderStatus.ASSIGNED || status == OrderStatus.STARTED || status == OrderStatus.TRANSFERRING;
    }

    public static boolean isWaiting(OrderStatus status) {
        return status == OrderStatus.ARRIVED;
    }

    public static boolean isCompleted(OrderStatus status) {
        return status == OrderStatus.REVIEW_SUMMARY || status == OrderStatus.FINISHED_UNPAID || status == OrderStatus.FINISHED_PAID;
    }
}
