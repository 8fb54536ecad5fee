/*
 * Fixed status sets answer membership questions. getStepIndex maps a status to a trip step.
 * hasStepPrice defers to isFinal, so changing finalStatuses changes both answers.
 */
package helpers;

import app.messages2.OrderStatus;
import java.util.EnumSet;
import java.util.Set;

/**
 * Groups of order statuses: the active ones (a driver is on the order), the final ones, and those
 * whose amount is a fee charged to the customer rather than the order's cost (a cancelled order).
 */
public final class OrderStatuses {
    /**
     * Every fee status is also in finalStatuses, so a fee status is always final. Keep the two
     * sets in step.
     */
    public static final Set feeStatuses = EnumSet.of(OrderStatus.CANCELLED_NO_PASSENGER,
            OrderStatus.CANCELLED_DRIVER_OFFLINE, OrderStatus.CANCELLED_SEARCH_EXCEEDED);

    /**
     * TRANSFERRING counts as active, alongside assigned, started and arrived.
     */
    private static final Set activeStatuses = EnumSet.of(OrderStatus.ASSIGNED, OrderStatus.STARTED,
            OrderStatus.ARRIVED, OrderStatus.TRANSFERRING);

    private static final Set finalStatuses = EnumSet.of(OrderStatus.FINISHED_PAID,
            OrderStatus.FINISHED_UNPAID, OrderStatus.CANCELLED_NO_PASSENGER,
            OrderStatus.CANCELLED_DRIVER_OFFLINE, OrderStatus.CANCELLED_SEARCH_EXCEEDED);

    private OrderStatuses() {
    }

    public static boolean isActive(OrderStatus status) {
        return activeStatuses.contains(status);
    }

    public static boolean isFinal(OrderStatus status) {
        return finalStatuses.contains(status);
    }

    /** The trip step (waypoint) a status heads to: the pickup while assigned or arrived, the next
     * stop once started; null for a status that is no step. */
    public static Integer getStepIndex(OrderStatus status) {
        // Example: ARRIVED gives 0, TRANSFERRING gives 1, and FINISHED_PAID gives null, as does
        // any status not named here.
        if (status == OrderStatus.ASSIGNED || status == OrderStatus.ARRIVED) {
            return 0;
        }
        // The result is boxed, so a caller that unboxes it into an int throws for a status with no
        // step.
        return status == OrderStatus.STARTED || status == OrderStatus.TRANSFERRING ? 1 : null;
    }

    /** Whether the trip's step of this status holds the amounts charged: the final statuses. */
    public static boolean hasStepPrice(OrderStatus status) {
        return isFinal(status);
    }
}
