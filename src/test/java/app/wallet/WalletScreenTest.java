/*
 * Tests WalletScreen on its own against a DriverCreditInfoActivity built with no intent and no
 * server. Each test sets the screen's model, attaches it to the activity and reads the activity's
 * views or taps them. JUnit makes a new instance per test, so each gets a fresh activity and
 * screen.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listener.DemoMode;

import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import walletui.WalletItem;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WalletScreenTest {
    /**
     * Built with no intent, so the page has only what the screen puts into it.
     */
    final DriverCreditInfoActivity activity = Robolectric.buildActivity(DriverCreditInfoActivity.class).setup().get();
    /**
     * The screen needs only an empty anonymous ScreenContext here.
     */
    final WalletScreen screen = new WalletScreen(new ui.ScreenContext() {});

    /** The credit info screen shows its model in the activity's views, kept and shown on attach. */
    @Test
    public void modelIsShownInTheCreditInfoActivity() {
        // Title and items are set before attach, button and amount after, so the test covers both
        // values kept until attach and values pushed to views already attached.
        screen.title.setValue("Credit");
        screen.itemsList.setItems(Arrays.asList(new WalletItem(WalletSection.PAYOUT, false),
                new WalletItem(WalletSection.TRANSACTION_HISTORY, false)));
        screen.attach(activity);
        screen.addCreditButton.setValue("Add credit");
        screen.creditAmount.setValue("-5.00 USD");
        // The ERROR style shows as red text, checked below.
        screen.creditAmount.setStyle(DemoMode.ERROR);

        assertEquals("Credit", ((TextView) activity.findViewById(R.id.credit_info_title)).getText().toString());
        assertEquals("Add credit", ((TextView) activity.findViewById(R.id.credit_info_add_credit)).getText().toString());
        TextView amount = activity.findViewById(R.id.credit_info_amount);
        assertEquals("-5.00 USD", amount.getText().toString());
        assertEquals(Color.RED, amount.getCurrentTextColor());
        // Two items in, two child views out.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.credit_info_items)).getChildCount());
    }

    /** A menu entry tapped reaches the list's listener as the list's input. */
    @Test
    public void tappedEntryReachesTheListener() {
        List<Object> taps = new ArrayList<>();
        // The listener records the item object itself; the assertion compares it to the same
        // WalletItem instance that was passed to setItems.
        screen.itemsList.setListener(item -> taps.add(item));
        WalletItem payout = new WalletItem(WalletSection.PAYOUT, false);
        screen.itemsList.setItems(Arrays.asList(payout));
        screen.attach(activity);

        ((ViewGroup) activity.findViewById(R.id.credit_info_items)).getChildAt(0).performClick();

        assertEquals(Arrays.asList(payout), taps);
    }
}
