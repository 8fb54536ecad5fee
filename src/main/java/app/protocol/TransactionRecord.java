/*
 * Immutable holder of a transaction's details object, set once in the constructor.
 */
package app.protocol;

/**
 * A transaction as a list row holds it: its details (FunctionDispatcher 3 reads them).
 */
public final class TransactionRecord {
    public final Object details;

    public TransactionRecord(Object details) {
        this.details = details;
    }
}
