/*
 * Eight plain constants with no fields. Adding or reordering them changes their ordinals, which
 * any switch over them by ordinal relies on.
 */
package app.events;

/**
 * The kinds of a recent job's detail update (RideDetailEvent), in the order the detail presenter
 * switches on: the trip's summary, a payment pending, failed or completed (its amount), the trip's
 * contact, stops and route, its extra rows, all its detail rows, the map's items.
 */
public enum EventKind {
    SUMMARY,
    PAYMENT_PENDING,
    PAYMENT_FAILED,
    PAYMENT_COMPLETED,
    ROUTE,
    EXTRA_ROWS,
    DETAIL_ROWS,
    MAP_ITEMS
}
