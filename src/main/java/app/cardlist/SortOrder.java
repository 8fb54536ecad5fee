/*
 * The three timestamps a card list can sort by: creation, pickup or closing.
 */
package app.cardlist;

public enum SortOrder {
    BY_CREATED_TIME,
    BY_PICKUP_TIME,
    BY_CLOSED_TIME;
}
