package lists;

import android.app.Activity;

import walletui.WalletItem;

/**
 * The wallet's menu: a row per entry, its section's name, marked ones with a dot.
 */
public final class ProfileItemsListView extends ListSection {
    public ProfileItemsListView(Activity activity, int id) {
        super(activity, id);
    }

    @Override
    public final String text(Object item) {
        WalletItem entry = (WalletItem) item;
        return entry.marked ? entry.section + " \u2022" : String.valueOf(entry.section);
    }
}
