/*
 * Passes its WalletActionType and its payload unchanged to the view model action base class.
 */
package actions;

/**
 * An action of the wallet screen: its type (a WalletActionType) and its payload (the WalletSection
 * tapped, for SELECT_ITEM).
 */
public final class WalletAction extends mvi.Action {
    public WalletAction(WalletActionType type, Object payload) {
        super(type, payload);
    }
}
