/*
 * Drives the wallet end to end under Robolectric against a DispatchServer on a free port. The
 * class hooks start the server once and point WebSocketClient at it through a system property. The
 * test then logs in with a permit kept in preferences and walks from the main page's side menu to
 * the credit page, on into history and one transaction's details. openCredit and nextStarted are
 * static so TopUpTest can take the same route to the credit page. nextStarted polls because login
 * and page starts finish on the network client's threads.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;

import launcher.LauncherScreenTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The wallet from the main page's side menu, from the app's start with a kept permit against the
 * stand-in: credit shows the driver's balance (the newest transaction's balance) and its menu;
 * history lists the transactions, and a tapped one opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreditTest {
    /**
     * Shared by the class's tests; set in startServer and stopped in stopServer.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // start(0) binds any free port, so uri() is only meaningful after start and must come
        // before the property is set.
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // The application reads this property when it connects, so it has to be set before
        // openCredit re-runs onCreate.
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before stopping so later test classes in the same JVM do not reach a stopped
        // server.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void creditShowsTheBalanceAndHistoryTheTransactions() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        DriverCreditInfoActivity credit = openCredit(app);

        TextView amount = credit.findViewById(R.id.credit_info_amount);
        // The same 235.00 appears below as the balance field of the newest transaction's details.
        assertEquals("235.00 IQD", amount.getText().toString());
        assertEquals("Credit", ((TextView) credit.findViewById(R.id.credit_info_title)).getText().toString());
        // The stand-in's profile has credit transfer on and no payout document.
        ViewGroup items = credit.findViewById(R.id.credit_info_items);
        List<String> entries = new ArrayList<>();
        // Reads each menu entry's text in view order; the cast holds only while every child is a
        // TextView.
        for (int i = 0; i < items.getChildCount(); i++) {
            entries.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Payment methods", "Transaction history", "Send credit"), entries);
        // Taps reach the wallet as its actions (CardsTest and SendCreditTest follow their pages).
        items.getChildAt(0).performClick();
        items.getChildAt(2).performClick();

        // History lists the stand-in's transactions by day, newest first.
        items.getChildAt(1).performClick();
        // Runs posted main-thread work so the click's activity start is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        // Robolectric records started intents instead of launching them; this takes the recorded
        // one, or null if none.
        Intent historyPage = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverTransactionHistoryActivity.class.getName(), historyPage.getComponent().getClassName());
        // The history page is built from the recorded intent; setup runs create, start and resume.
        DriverTransactionHistoryActivity history = Robolectric.buildActivity(DriverTransactionHistoryActivity.class, historyPage).setup().get();
        ViewGroup list = history.findViewById(R.id.transactions_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Three days, each a header (the day and the currency) and its transaction, as the list's
        // binders show them.
        assertEquals(6, rows.size());
        // Only the currency suffix of the header is checked, not its day text.
        assertTrue(rows.get(0), rows.get(0).endsWith(" (IQD)"));
        // Rows 1, 3 and 5 are the transactions, newest first; startsWith leaves the rest of each
        // row unchecked.
        assertTrue(rows.get(1), rows.get(1).startsWith("ORDER_FEE 15.00 IQD"));
        assertTrue(rows.get(3), rows.get(3).startsWith("TOP_UP 200.00 IQD"));
        assertTrue(rows.get(5), rows.get(5).startsWith("CREDIT_TRANSFER 50.00 IQD"));

        // A tapped transaction opens its details: its fields, its comment; back closes them.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent detailsPage = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), detailsPage.getComponent().getClassName());
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, detailsPage).setup().get();
        ViewGroup fields = details.findViewById(R.id.transaction_details_fields);
        // Of the four fields only the first and the last are checked.
        assertEquals(4, fields.getChildCount());
        assertEquals("-15.00", ((TextView) fields.getChildAt(0)).getText().toString());
        assertEquals("235.00", ((TextView) fields.getChildAt(3)).getText().toString());
        assertEquals("Order 4002", ((TextView) details.findViewById(R.id.transaction_details_comment_value)).getText().toString());
        assertEquals(android.view.View.GONE, details.findViewById(R.id.transaction_details_footer).getVisibility());
        details.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(details.isFinishing());

        // History's own back button finishes it just as back finished the details page.
        history.findViewById(R.id.transactions_back).performClick();
        assertTrue(history.isFinishing());

        // Nothing is asserted about what add credit starts; the check is only that the credit page
        // stays open.
        credit.findViewById(R.id.credit_info_add_credit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!credit.isFinishing());
        // The back button closes the wallet.
        credit.findViewById(R.id.credit_info_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(credit.isFinishing());
        // Closes the app's connection so it does not carry into the next test, which runs onCreate
        // again.
        app.client.shutdown();
    }

    /**
     * Stores permit 1001 under "auth_permit" in the "session" preferences, shuts the running
     * client and re-runs onCreate so the app reconnects and logs in with it, then passes the
     * launcher and main page and taps the side menu's wallet entry. commit writes synchronously,
     * so the value is in place when onCreate reads it. The returned credit page is built from the
     * recorded intent, after checking it names DriverCreditInfoActivity.
     */
    public static DriverCreditInfoActivity openCredit(DriverApplication app) throws Exception {
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.client.shutdown();
        app.onCreate();
        // The page after the launcher comes only after login, so it is awaited with nextStarted,
        // not read at once.
        LauncherScreenTest.launch();
        Intent next = nextStarted(app);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        // A RecyclerView creates no rows until measured and laid out; a 720 by 2000 layout gives
        // it enough room for getChildAt(3) to exist.
        header.measure(0, 0);
        header.layout(0, 0, 720, 2000);
        header.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverCreditInfoActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(DriverCreditInfoActivity.class, open).setup().get();
    }

    /**
     * Polls every 20 ms for up to 10 s, idling the main looper each round so posted starts run,
     * and fails with "page not opened" at the deadline; returns the first recorded intent.
     */
    static Intent nextStarted(DriverApplication app) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null) {
            assertTrue("page not opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            // The sleep gives the client's threads time to deliver between rounds.
            Thread.sleep(20);
        }
        return next;
    }
}
