/*
 * A fixed pairing of a section and its mark flag, set once at construction.
 */
package walletui;

import app.wallet.WalletSection;

/**
 * One entry of the wallet menu: the section it opens and a mark (only the payout entry may carry
 * one, from the balance state).
 */
public final class WalletItem {
    public final WalletSection section;
    public final boolean marked;

    public WalletItem(WalletSection section, boolean marked) {
        this.section = section;
        this.marked = marked;
    }
}
