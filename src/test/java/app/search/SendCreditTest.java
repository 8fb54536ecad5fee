/*
 * Exercises the wallet's credit transfer under Robolectric against a DispatchServer started once
 * for the class. The test restarts the app with a saved permit and walks the pages in the order
 * the app opens them: main page, credit info, recipient search, send credit. Each page is built by
 * hand from the intent the app started, and opened() checks the page type. The server's
 * sentCredits list records accepted transfers, and the test compares it with what the pages show.
 * The credit info page stays alive through the test, so its balance can be checked after the
 * transfer.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverRecipientSearchActivity;
import com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity;

import iq.com.amin.karbala.driver.R;

import java.util.function.BooleanSupplier;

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
 * Send credit from the wallet, from the app's start with a kept permit against the stand-in: the
 * recipient is found by phone; an amount above the balance shows its error, an unknown phone
 * finds no driver, and an amount within the balance goes through the stand-in and shows the result;
 * the wallet's balance follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SendCreditTest {
    /**
     * The server is shared across the class; its sentCredits list grows with each accepted
     * transfer.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // Must be set before openCredit restarts the app, so the client connects to this server.
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared first so that nothing later in the run connects to the stopped server.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void sendsCreditToAFoundRecipientAndShowsTheErrorAboveTheBalance() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The credit page is kept so that the balance refresh after the transfer can be read from
        // it.
        DriverCreditInfoActivity credit = openCredit(app);
        ((ViewGroup) credit.findViewById(R.id.credit_info_items)).getChildAt(2).performClick();
        // The third item of credit_info_items opens the recipient search; opened() fails if
        // another page starts instead.
        DriverRecipientSearchActivity search = Robolectric.buildActivity(DriverRecipientSearchActivity.class,
                opened(app, DriverRecipientSearchActivity.class)).setup().get();
        EditText phone = search.findViewById(R.id.recipient_search_input);
        ViewGroup results = search.findViewById(R.id.recipient_search_results);
        TextView notice = search.findViewById(R.id.recipient_search_name);
        // Nothing searched yet: the "not found" notice is hidden.
        assertTrue(!notice.isShown());

        // A phone no driver has finds none.
        phone.setText("07709999999");
        // Setting the text starts the search and the answer comes back asynchronously, so the
        // notice text is polled.
        waitFor("no driver found", () -> "No driver found".contentEquals(notice.getText()));
        assertEquals(0, results.getChildCount());
        phone.setText("07700000002");
        // A known phone yields exactly one result row, and the notice no longer reports a miss.
        waitFor("recipient found", () -> results.getChildCount() == 1);
        // The row shows the driver's name and the phone with its leading 0 replaced by +964.
        assertEquals("Hussein Kareem +9647700000002", ((TextView) results.getChildAt(0)).getText().toString());

        // Above the balance (235.00 IQD): the stand-in refuses, the page shows why.
        results.getChildAt(0).performClick();
        // Tapping the result opens the send page, which gets the recipient's name and the balance
        // from what was found.
        DriverSendCreditActivity send = openSend(app);
        assertEquals("Hussein Kareem", text(send, R.id.credit_transfer_recipient_name));
        assertEquals("Balance: 235.00 IQD", text(send, R.id.credit_transfer_balance));
        // Nothing sent yet: the status text is hidden.
        assertTrue(!send.findViewById(R.id.credit_transfer_error).isShown());
        ((EditText) send.findViewById(R.id.credit_transfer_amount)).setText("500");
        // 500 exceeds the 235.00 balance.
        send.findViewById(R.id.credit_transfer_send).performClick();
        waitFor("error", () -> !text(send, R.id.credit_transfer_error).isEmpty());
        assertEquals("Not enough credit for this amount", text(send, R.id.credit_transfer_error));
        // The refused transfer never reaches sentCredits.
        assertEquals(0, server.sentCredits.size());
        // The error tapped away closes the page; the search stays.
        send.findViewById(R.id.credit_transfer_error).performClick();
        // Tapping the status text finishes only the send page; the search page and its result row
        // stay, so the same recipient can be tapped again.
        assertTrue(send.isFinishing());
        assertTrue(!search.isFinishing());

        // Within the balance: sent through the stand-in, the result shown.
        results.getChildAt(0).performClick();
        // A fresh send page, so nothing from the refused attempt is carried over.
        DriverSendCreditActivity again = openSend(app);
        ((EditText) again.findViewById(R.id.credit_transfer_amount)).setText("10");
        ((EditText) again.findViewById(R.id.credit_transfer_note)).setText("Fuel");
        // The amount of 10 and the note Fuel are entered in the unnumbered lines above.
        again.findViewById(R.id.credit_transfer_send).performClick();
        waitFor("result", () -> !text(again, R.id.credit_transfer_error).isEmpty());
        // The success text uses the same view that showed the error.
        assertEquals("10.00 IQD sent to Hussein Kareem", text(again, R.id.credit_transfer_error));
        assertEquals(1, server.sentCredits.size());
        // 5002 is the id of the driver found by phone above.
        assertEquals(5002L, (long) server.sentCredits.get(0).recipientId.id);
        // An entered 10 is sent as 1000, so amounts travel in hundredths: 10.00 IQD is 1000.
        assertEquals(1000L, (long) server.sentCredits.get(0).amount.amount);
        // The note comes first in the message, followed by a line break and then the sender line
        // checked below.
        assertTrue(server.sentCredits.get(0).message.startsWith("Fuel\n"));
        // The message names the sender by the driver's name and id; the wallet shows the new balance.
        assertTrue(server.sentCredits.get(0).message, server.sentCredits.get(0).message.contains("Ali Hassan 5001"));
        // 235.00 − 10.00 = 225.00, and it appears on the credit page that was opened at the start
        // without reopening it.
        waitFor("new balance", () -> "225.00 IQD".equals(text(credit, R.id.credit_info_amount)));
        // The send button is disabled after a successful transfer, so the same transfer can't be
        // sent twice from this page.
        assertTrue(!again.findViewById(R.id.credit_transfer_send).isEnabled());
        // The class has no @After step, so the test closes the client itself.
        app.client.shutdown();
    }

    static DriverSendCreditActivity openSend(DriverApplication app) throws InterruptedException {
        return Robolectric.buildActivity(DriverSendCreditActivity.class, opened(app, DriverSendCreditActivity.class)).setup().get();
    }

    static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Wall-clock limit of 10 s; the message names what was being waited for when it fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            // Idles before sleeping, so answers already queued are applied before the next check.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static DriverCreditInfoActivity openCredit(DriverApplication app) throws Exception {
        // commit stores the permit synchronously before onCreate reads it.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // Closes any client from an earlier start before the application's onCreate is run again.
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, opened(app, DriverMainActivity.class)).setup().get();
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        // The header list has no rows until it is measured and laid out.
        header.measure(0, 0);
        header.layout(0, 0, 720, 2000);
        // The fourth header row opens credit info; opened() checks that the page started is that
        // one.
        header.getChildAt(3).performClick();
        return Robolectric.buildActivity(DriverCreditInfoActivity.class, opened(app, DriverCreditInfoActivity.class)).setup().get();
    }

    /** The next page the app opens, which must be of the type. */
    static Intent opened(DriverApplication app, Class<?> type) throws InterruptedException {
        // Polls for up to 10 s, idling the looper and sleeping between checks so answers from the
        // client's thread can land.
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null) {
            assertTrue("page not opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            Thread.sleep(20);
        }
        // Checks the page type here so that each caller fails at the step that opened the wrong
        // page.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
