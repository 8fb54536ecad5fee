package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.EditText;

import app.api.AddPaymentAccountInfoRequest;
import app.api.DeletePaymentAccountMessage;
import app.messages2.DriverProfile2;
import app.websocket.WebSocketClient;

import cardmanage.CardsScreenView;

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;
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

import payments.ChannelsRequest;
import payments.ResultHandler;
import payments.WalletService;

import standin.DispatchServer;

/**
 * The payment methods against the stand-in, from the app's start with a kept permit: the wallet's
 * payment methods route opens the card list, which lists the driver's cards; a card swiped aside is
 * deleted through the server and leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CardsTest {
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void theCardsAreListedAddedAndDeleted() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent main = nextStarted(app);
        assertEquals(DriverMainActivity.class.getName(), main.getComponent().getClassName());

        // The wallet's payment methods (its profile's channels) open the card list.
        WalletService wallet = app.component.presenterHolder.getPresenter();
        ArrayList channels = ((DriverProfile2) app.component.orderChannel.profile).channels;
        wallet.execute(this, new ChannelsRequest(wallet, channels, 0), new ResultHandler(wallet, 5)).subscribe();
        Intent list = nextStarted(app);
        assertEquals(CreditCardsActivity.class.getName(), list.getComponent().getClassName());
        CreditCardsActivity page = Robolectric.buildActivity(CreditCardsActivity.class, list).setup().get();
        RecyclerView cards = page.findViewById(R.id.cards_recycler);
        assertEquals(List.of("MC * 5100 * 5100", "VISA * 4242 * 4242"), rows(cards));

        // A card swiped aside is deleted through the server and leaves the list.
        int visa = rows(cards).indexOf("VISA * 4242 * 4242");
        ((CardsScreenView) page.screen.getView()).cardList.deleteClicks.onNext(visa);
        waitFor(() -> server.received.stream().anyMatch(m -> m instanceof DeletePaymentAccountMessage));
        waitFor(() -> rows(cards).equals(List.of("MC * 5100 * 5100")));
        assertEquals("7002", server.data.getProperty("cards"));
        app.client.shutdown();
    }

    @Test
    public void aCardIsAddedThroughTheServer() throws Exception {
        // The stand-in's cards as its data has them (the other test deletes one).
        server.data.putAll(DispatchServer.loadData());
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        nextStarted(app);
        WalletService wallet = app.component.presenterHolder.getPresenter();
        ArrayList channels = ((DriverProfile2) app.component.orderChannel.profile).channels;
        wallet.execute(this, new ChannelsRequest(wallet, channels, 0), new ResultHandler(wallet, 5)).subscribe();
        CreditCardsActivity page = Robolectric.buildActivity(CreditCardsActivity.class, nextStarted(app)).setup().get();
        RecyclerView cards = page.findViewById(R.id.cards_recycler);
        waitFor(() -> rows(cards).size() == 2);

        // Add card opens the add-card page, which asks for the gateways' add-card info (1114).
        page.findViewById(R.id.cards_add).performClick();
        Intent add = nextStarted(app);
        assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class, add).setup().get();
        waitFor(() -> server.received.stream().anyMatch(m -> m instanceof AddPaymentAccountInfoRequest));
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.add_card_number)).setText("5555555555554444");
        ((EditText) form.findViewById(R.id.add_card_expiry_date)).setText("10/2031");
        ((EditText) form.findViewById(R.id.add_card_cvv)).setText("321");
        // The form's view model groups the number, hides what the gateways do not ask for and
        // shows the progress while the card is added.
        assertEquals("5555 5555 5555 4444", ((EditText) form.findViewById(R.id.add_card_number)).getText().toString());
        assertEquals(android.view.View.GONE, form.findViewById(R.id.add_card_city).getVisibility());
        assertEquals("Add card", ((TextView) form.findViewById(R.id.add_card_add_button)).getText().toString());
        form.findViewById(R.id.add_card_add_button).performClick();
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.add_card_loading).getVisibility());

        // The card goes to the server encrypted (1105) and, accepted, is listed.
        waitFor(() -> server.addedNumbers.contains("5555555555554444"));
        waitFor(() -> rows(cards).contains("MC * 4444 * 4444"));

        // A card that asks for 3-D Secure opens the page the server gives for it; the page done
        // (its confirm link followed, its script telling the page), the card is listed.
        page.findViewById(R.id.cards_add).performClick();
        form = Robolectric.buildActivity(AddCreditCardActivity.class, nextStarted(app)).setup().get();
        waitFor(() -> server.received.stream().filter(m -> m instanceof AddPaymentAccountInfoRequest).count() > 1);
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.add_card_number)).setText("4000000000003220");
        ((EditText) form.findViewById(R.id.add_card_expiry_date)).setText("11/2032");
        ((EditText) form.findViewById(R.id.add_card_cvv)).setText("123");
        form.findViewById(R.id.add_card_add_button).performClick();
        Intent secure = nextStarted(app);
        assertEquals(Card3DSecureActivity.class.getName(), secure.getComponent().getClassName());
        Card3DSecureActivity check = Robolectric.buildActivity(Card3DSecureActivity.class, secure).setup().get();
        String url = shadowOf(check.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertTrue(fetch(url).contains("VISA * 3220"));
        assertTrue(rows(cards).stream().noneMatch(row -> row.contains("3220")));
        assertEquals("Card verification", check.toolbar.getTitle().toString());
        check.onBackPressed();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog leave = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        leave.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!check.isFinishing());
        assertTrue(fetch(url + "/done").contains("Android.on3dsRequestCompleted()"));
        check.bridge.on3dsRequestCompleted();
        waitFor(() -> rows(cards).contains("VISA * 3220 * 3220"));
        assertTrue(check.isFinishing());
        app.client.shutdown();
        server.data.putAll(DispatchServer.loadData());
    }

    static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.card_number)).getText().toString());
        }
        rows.sort(null);
        return rows;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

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
