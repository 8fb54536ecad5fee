/*
 * Tags a wallet screen update with its WalletEvent kind through BaseAction, adding nothing.
 */
package events;

/**
 * One wallet screen update: its kind and a payload whose type depends on the kind.
 */
public final class WalletEventData extends action.BaseAction {

    public WalletEventData(WalletEvent type, Object payload) { super(type, payload); }
}
