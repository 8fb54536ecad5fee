/*
 * Tests the card list, the add-card form, the 3-D Secure page and choosing a default card against
 * a local dispatch server. The server's data properties both feed the app and record changes such
 * as card ids. One server serves every test, so the other tests reload DispatchServer.loadData()
 * before relying on the original two cards. Each test reaches the list through the wallet page,
 * then polls rows, started intents and received messages with the main looper idled, and shuts the
 * app's client down at the end.
 */
package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;

import app.api.AddPaymentAccountInfoRequest;
import app.api.DeletePaymentAccountMessage;
import app.api.SetDefaultPaymentAccountMessage;
import app.wallet.CreditTest;
import app.websocket.WebSocketClient;

import cardmanage.CardsScreenView;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
 * The payment methods against the stand-in, from the app's start with a kept permit: the wallet
 * page's payment methods open the card list, which lists the driver's cards; a card swiped aside is
 * deleted through the server and leaves the list; a card typed in is added, an invalid number
 * shows its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CardsTest {
    /**
     * Shared by all tests; deletes and adds change its data and its received list.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so later test classes do not use this server's address.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void theCardsAreListedAddedAndDeleted() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        CreditCardsActivity page = openCards(app);
        RecyclerView cards = page.findViewById(R.id.cards_recycler);
        // rows sorts the labels, so the expected list does not depend on adapter order.
        assertEquals(List.of("MC * 5100 * 5100", "VISA * 4242 * 4242"), rows(cards));

        // A card swiped aside is deleted through the server and leaves the list.
        int visa = rows(cards).indexOf("VISA * 4242 * 4242");
        ((CardsScreenView) page.screen.getView()).cardList.deleteClicks.onNext(visa);
        // Waits for the delete request first, then for the list to refresh; each rows call lays
        // the list out again.
        waitFor(() -> server.received.stream().anyMatch(m -> m instanceof DeletePaymentAccountMessage));
        waitFor(() -> rows(cards).equals(List.of("MC * 5100 * 5100")));
        // With the VISA card gone only 7002 is left, so the VISA card is 7001 in the data.
        assertEquals("7002", server.data.getProperty("cards"));
        // Ends this test's connection so it does not carry over into the next test.
        app.client.shutdown();
    }

    @Test
    public void aCardIsAddedThroughTheServer() throws Exception {
        // The stand-in's cards as its data has them (the other test deletes one).
        server.data.putAll(DispatchServer.loadData());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        CreditCardsActivity page = openCards(app);
        RecyclerView cards = page.findViewById(R.id.cards_recycler);
        // The cards load asynchronously, so the list is polled until both rows are there.
        waitFor(() -> rows(cards).size() == 2);

        // Add card opens the add-card page, which asks for the gateways' add-card info (1114).
        page.findViewById(R.id.cards_add).performClick();
        Intent add = nextStarted(app);
        assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class, add).setup().get();
        // The phone field shows its dial code (the device's country).
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8 +1", ((TextView) form.findViewById(R.id.edit_phone_country_code_text)).getText().toString());
        // Typing waits until the form has asked the server for its add-card info, and the looper
        // is idled so the answer is applied.
        waitFor(() -> server.received.stream().anyMatch(m -> m instanceof AddPaymentAccountInfoRequest));
        ShadowLooper.idleMainLooper();
        // A number that is not valid shows its error once the driver leaves the field, and keeps
        // Add card off.
        EditText number = form.findViewById(R.id.add_card_number);
        // This number differs from the accepted one below only in its last digit.
        type(number, "5555555555554445");
        // No error yet, because the number field still has focus.
        assertEquals(null, number.getError());
        type(form.findViewById(R.id.add_card_expiry_date), "1031");
        // Typing the expiry moved focus away from the number, which is when its error appears.
        assertEquals("Not valid", String.valueOf(number.getError()));
        type(form.findViewById(R.id.add_card_cvv), "321");
        assertTrue(!form.findViewById(R.id.add_card_add_button).isEnabled());
        // Cleared first because type appends to what is already there.
        number.setText("");
        type(number, "5555555555554444");
        // The form's view model groups the number and the expiry, hides what the gateways do not ask
        // for and shows the progress while the card is added.
        assertEquals("5555 5555 5555 4444", number.getText().toString());
        // The typed 1031 is shown as 10/31.
        assertEquals("10/31", ((EditText) form.findViewById(R.id.add_card_expiry_date)).getText().toString());
        assertEquals(android.view.View.GONE, form.findViewById(R.id.add_card_city).getVisibility());
        assertTrue(form.findViewById(R.id.add_card_add_button).isEnabled());
        assertEquals("Add card", ((TextView) form.findViewById(R.id.add_card_add_button)).getText().toString());
        form.findViewById(R.id.add_card_add_button).performClick();
        // The progress shows at once, before the server has answered.
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.add_card_loading).getVisibility());

        // The card goes to the server encrypted (1105) and, accepted, is listed.
        waitFor(() -> server.addedNumbers.contains("5555555555554444"));
        waitFor(() -> rows(cards).contains("MC * 4444 * 4444"));
        // It is kept under the id after the data's cards.
        assertEquals("7001,7002,7003", server.data.getProperty("cards"));

        // A card that asks for 3-D Secure opens the page the server gives for it; the page done
        // (its confirm link followed, its script telling the page), the card is listed.
        page.findViewById(R.id.cards_add).performClick();
        form = Robolectric.buildActivity(AddCreditCardActivity.class, nextStarted(app)).setup().get();
        // The first add-card page's request is still in received, so this waits for a second one.
        waitFor(() -> server.received.stream().filter(m -> m instanceof AddPaymentAccountInfoRequest).count() > 1);
        ShadowLooper.idleMainLooper();
        type(form.findViewById(R.id.add_card_number), "4000000000003220");
        type(form.findViewById(R.id.add_card_expiry_date), "1132");
        type(form.findViewById(R.id.add_card_cvv), "123");
        assertTrue(form.findViewById(R.id.add_card_add_button).isEnabled());
        form.findViewById(R.id.add_card_add_button).performClick();
        // With this card number, adding leads to the 3-D Secure page instead of straight to the
        // list.
        Intent secure = nextStarted(app);
        assertEquals(Card3DSecureActivity.class.getName(), secure.getComponent().getClassName());
        Card3DSecureActivity check = Robolectric.buildActivity(Card3DSecureActivity.class, secure).setup().get();
        String url = shadowOf(check.webView).getLastLoadedUrl();
        // The page loads from the local server.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertTrue(fetch(url).contains("VISA * 3220"));
        // The card is not listed while its check is unfinished.
        assertTrue(rows(cards).stream().noneMatch(row -> row.contains("3220")));
        assertEquals("Card verification", check.toolbar.getTitle().toString());
        // Back does not close the page at once: it raises a dialog, and that dialog's negative
        // button keeps the page open.
        check.onBackPressed();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog leave = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        leave.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!check.isFinishing());
        // The done page calls on3dsRequestCompleted from script; the test makes that call by hand
        // below, since the shadow WebView runs no page script.
        assertTrue(fetch(url + "/done").contains("Android.on3dsRequestCompleted()"));
        check.bridge.on3dsRequestCompleted();
        waitFor(() -> rows(cards).contains("VISA * 3220 * 3220"));
        // Completing the check lists the card and finishes the page.
        assertTrue(check.isFinishing());
        app.client.shutdown();
        // Restores the data so the other tests see the original cards again.
        server.data.putAll(DispatchServer.loadData());
    }

    @Test
    public void aCardSelectedBecomesTheDefault() throws Exception {
        // Restores the data, then removes card 7002's expiry so that its row's expiry view is
        // hidden.
        server.data.putAll(DispatchServer.loadData());
        // A card the data gives no expiry shows none.
        server.data.remove("card.7002.expiry");
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        CreditCardsActivity page = openCards(app);
        RecyclerView cards = page.findViewById(R.id.cards_recycler);
        waitFor(() -> rows(cards).size() == 2);

        // A tapped card (of the profile's channels, active) goes to the server as the default (1109).
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Only the VISA row is clicked; the other row is checked for its hidden expiry.
            if (((TextView) cards.getChildAt(i).findViewById(R.id.card_number)).getText().toString().startsWith("VISA")) {
                // Its expiry as the add-card form writes one (the account's 12/2029).
                assertEquals("12/29", ((TextView) cards.getChildAt(i).findViewById(R.id.card_expiration_date)).getText().toString());
                cards.getChildAt(i).performClick();
            } else {
                assertEquals(android.view.View.GONE, cards.getChildAt(i).findViewById(R.id.card_expiration_date).getVisibility());
            }
        }
        // The default request must name the tapped card's id, 7001.
        waitFor(() -> server.received.stream().anyMatch(m -> m instanceof SetDefaultPaymentAccountMessage
                && ((SetDefaultPaymentAccountMessage) m).paymentAccount.id == 7001L));
        app.client.shutdown();
    }

    /** The card list as a driver opens it: the wallet's payment methods. */
    static CreditCardsActivity openCards(DriverApplication app) throws Exception {
        // CreditTest.openCredit opens the wallet page, whose first item leads to the card list.
        DriverCreditInfoActivity credit = CreditTest.openCredit(app);
        ((ViewGroup) credit.findViewById(R.id.credit_info_items)).getChildAt(0).performClick();
        // The list page is built from the intent the wallet page started, just as the app would
        // open it.
        Intent list = nextStarted(app);
        assertEquals(CreditCardsActivity.class.getName(), list.getComponent().getClassName());
        return Robolectric.buildActivity(CreditCardsActivity.class, list).setup().get();
    }

    /** Types the text into the field as a driver does: the field taken, a key at a time. */
    public static void type(EditText field, String text) {
        // Taking focus first means the previously focused field loses it, which the form's
        // leave-the-field checks rely on.
        field.requestFocus();
        for (char key : text.toCharArray()) {
            // One character per append, so the field's watchers see each key as typing would
            // produce it.
            field.append(String.valueOf(key));
        }
        ShadowLooper.idleMainLooper();
    }

    static String fetch(String url) throws Exception {
        // A real HTTP request to the local server; try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        // Measuring and laying out at 720 by 2000 makes the RecyclerView bind its rows; without it
        // getChildCount can stay 0.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.card_number)).getText().toString());
        }
        // A null comparator sorts the labels in natural order.
        rows.sort(null);
        return rows;
    }

    /**
     * Polls every 20 ms, idling the main looper first, and fails with "timed out" after 10
     * seconds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * getNextStartedActivity removes what it returns, so each call gets a newly started page; this
     * polls until one appears or 10 seconds pass.
     */
    static Intent nextStarted(DriverApplication app) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null) {
            assertTrue("page not opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }
}
