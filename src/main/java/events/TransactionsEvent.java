/*
 * Three events of one screen; the declaration order fixes their ordinals.
 */
package events;

/**
 * What the transactions screen sends: leave it, open a transaction, or load more of a group.
 */
public enum TransactionsEvent {
    EXIT, SHOW_TRANSACTION_DETAILS, SHOW_MORE
}
