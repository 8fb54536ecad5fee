/*
 * The ordinals run 0 to 5, one below each update code: OFFER_WIN is code 1 and ORDER_HAS_CHANGED
 * is code 6.
 */
package app.messages2;

/**
 * How an offer ended, by the code of the order update (1 to 6 in this order).
 */
public enum OfferResult {
    OFFER_WIN,
    ANOTHER_WIN,
    ORDER_CANCELLED,
    DRIVER_REJECTED,
    UNASSIGNED_BY_DISPATCHER,
    ORDER_HAS_CHANGED
}
