/*
 * Enum constants whose ordinals 0, 1 and 2 tag the updates sent to the transactions screen.
 */
package state;

/**
 * What the transactions screen is told (by ordinal): loading, the currency, the grouped list.
 */
public enum TransactionsUpdateType {
    SET_LOADING, SET_CURRENCY, SET_TRANSACTIONS
}
