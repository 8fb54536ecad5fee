/*
 * Makes an order selection screen update from a typed kind and a payload.
 */
package state;

/**
 * An update of the order selection screen.
 */
public final class SelectionUpdate extends action.BaseAction {
    public SelectionUpdate(SelectionUpdateType type, Object payload) {
        super(type, payload);
    }
}
