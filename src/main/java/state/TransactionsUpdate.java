/*
 * Makes a transactions screen update from its kind and a payload.
 */
package state;

/**
 * An update of the transactions screen.
 */
public final class TransactionsUpdate extends action.BaseAction {
    public TransactionsUpdate(TransactionsUpdateType type, Object payload) {
        super(type, payload);
    }
}
