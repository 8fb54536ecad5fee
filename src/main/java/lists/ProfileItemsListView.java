/*
 * A plain-row ListSection for wallet menu entries. Each row is labelled from its section's string
 * resource, and marked entries get a trailing " •".
 */
package lists;

import android.app.Activity;

import iq.com.amin.karbala.driver.R;

import walletui.WalletItem;

/**
 * The wallet's menu: a row per entry, its section's word, marked ones with a dot.
 */
public final class ProfileItemsListView extends ListSection {
    /** The sections' words, in WalletSection's order. */
    static final int[] SECTION_WORDS = {R.string.wallet_payment_methods, R.string.wallet_payout,
            R.string.wallet_payout_stripe, R.string.wallet_transaction_history, R.string.wallet_send_credit};

    public ProfileItemsListView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public final String text(Object item) {
        WalletItem entry = (WalletItem) item;
        // The section's ordinal indexes SECTION_WORDS, so the array must match the enum in order
        // and in length.
        String word = view.getContext().getString(SECTION_WORDS[entry.section.ordinal()]);
        // For example, a marked entry of the first section shows the payment methods word followed
        // by a space and a bullet.
        return entry.marked ? word + " \u2022" : word;
    }
}
