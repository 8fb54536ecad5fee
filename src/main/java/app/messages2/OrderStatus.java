/*
 * Lists the order statuses and maps each one to and from a wire code. The code is derived from
 * position, so inserting or reordering a constant shifts every later code and every check made by
 * ordinal.
 */
package app.messages2;

/**
 * An order's status, in the order its readers count on: TaximeterControl switches on ordinals 20
 * (the driver is on the way: the ETA counts down), 21 (ARRIVED: the wait counts up) and 24
 * (TRANSFERRING: the ride counts up), and ScheduledTripPresenter.findStepByStatus takes 3, 6 and 9
 * as the cancellations before them, 14 to 17 as SEARCH, 19 as STARTED and 22 and 23 as ARRIVED.
 * The cancellations and ends come first, then the running statuses from SEARCH to TRANSFERRING.
 * On the wire each is its code, the ordinal plus one.
 */
public enum OrderStatus {
    CANCELLED_BY_PASSENGER,
    CANCELLED_BY_DRIVER,
    CANCELLED_NO_PASSENGER,
    CANCELLED_NO_PASSENGER_REPORTED,
    CANCELLED_BY_DISPATCHER,
    CANCELLED_DRIVER_OFFLINE,
    CANCELLED_DRIVER_OFFLINE_REPORTED,
    CANCELLED_NO_DRIVER,
    CANCELLED_SEARCH_EXCEEDED,
    CANCELLED_SEARCH_EXCEEDED_REPORTED,
    REVIEW_SUMMARY,
    FINISHED_UNPAID,
    FINISHED_PAID,
    SEARCH,
    SEARCH_OFFERED,
    SEARCH_REJECTED,
    SEARCH_EXPIRED,
    SEARCH_NEXT_DRIVER,
    ASSIGNED,
    STARTED_DELAYED,
    STARTED,
    ARRIVED,
    ARRIVED_LATE,
    ARRIVED_PASSENGER_NOTIFIED,
    TRANSFERRING;

    /**
     * Codes run from 1 for CANCELLED_BY_PASSENGER to 25 for TRANSFERRING; no status has code 0.
     */
    public final int code = ordinal() + 1;

    /** The status of a wire code; null for a code no status has. */
    public static OrderStatus forNumber(int code) {
        OrderStatus[] all = values();
        // Codes below 1 or above the number of statuses, such as 0 or 26, return null; code 14
        // gives all[13], which is SEARCH.
        return code >= 1 && code <= all.length ? all[code - 1] : null;
    }
}
