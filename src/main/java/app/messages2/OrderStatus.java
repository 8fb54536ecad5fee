package app.messages2;

/**
 * An order's status, from the search for a driver to its end. Only the statuses the code names
 * are here; code that switches on hard-coded ordinals (TaximeterControl, ScheduledTripPresenter)
 * counts on a longer list than this.
 */
public enum OrderStatus {
    SEARCH,
    ASSIGNED,
    STARTED,
    ARRIVED,
    TRANSFERRING,
    REVIEW_SUMMARY,
    FINISHED_UNPAID,
    FINISHED_PAID,
    CANCELLED_NO_PASSENGER,
    CANCELLED_DRIVER_OFFLINE,
    CANCELLED_SEARCH_EXCEEDED,
}
