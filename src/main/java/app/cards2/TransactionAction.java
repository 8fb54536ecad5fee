/*
 * The single action type used by transaction view events.
 */
package app.cards2;

public enum TransactionAction {
    SHOW_TRANSACTION
}
