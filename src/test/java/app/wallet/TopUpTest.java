/*
 * Checks the top-up and payout pages reached from the credit page, reusing CreditTest.openCredit
 * and nextStarted. Before starting, the server's data is changed so the profile has payouts on.
 * That adds "Payout details" to the credit menu at index 1 and moves Transaction history to index
 * 2. The top-up test picks a card on the picker page, enters an amount and waits until
 * TopUpActivity finishes. It then checks the requests the DispatchServer recorded and the balance
 * the still-open credit page shows. The payout test waits for the text the server sends to fill
 * its page.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ladder.LadderTest;
import app.messages2.WalletTransactionInfo;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;
import com.lanviren.taxi.newdriver.view.account.DriverTransactionHistoryActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
 * The wallet's top-up and payout details from the credit page, from the app's start with a kept
 * permit against the stand-in (with Stripe payouts on): add credit opens the card picker, then the
 * top-up with the balance and the card the driver picked, and a top-up goes through the stand-in, after which the page
 * closes and the credit page shows the new balance; the payout details show the connect link the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TopUpTest {
    /**
     * Shared by both tests; the data change in startServer applies to each.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Built without starting so the data property can be set before the server serves it.
        server = new DispatchServer(DispatchServer.loadData());
        // Turns payouts on in the profile, which gives the credit menu its Payout details entry at
        // index 1.
        server.data.setProperty("profile.stripePayoutEnabled", "true");
        server.start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void topUpOpensWithItsDataAndGoesThroughTheServer() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        DriverCreditInfoActivity credit = CreditTest.openCredit(app);
        credit.findViewById(R.id.credit_info_add_credit).performClick();
        // Add credit opens the card picker first; pickCard taps the card and closes the picker,
        // and only then does the top-up page start.
        pickCard(app, "MC * 5100");
        Intent open = CreditTest.nextStarted(app);
        assertEquals(TopUpActivity.class.getName(), open.getComponent().getClassName());
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, open).setup().get();
        // The title carries the same balance the credit page showed, 235.00 IQD.
        assertEquals("Top up: balance 235.00 IQD", ((TextView) topUp.findViewById(R.id.top_up_by_card_title)).getText().toString());
        assertEquals("MC * 5100", ((TextView) topUp.findViewById(R.id.top_up_by_card_card_number)).getText().toString());

        ((EditText) topUp.findViewById(R.id.top_up_by_card_custom_amount)).setText("10");
        // The stand-in's cards carry no fee: the amount presenter's screen hides the fee hint.
        assertEquals(View.GONE, topUp.findViewById(R.id.top_up_by_card_fee_hint).getVisibility());
        // The page finishes itself after the server answers; waitDone polls for that.
        topUp.findViewById(R.id.top_up_by_card_continue_button).performClick();
        waitDone(topUp);
        // topUps keeps each top-up request the server received, in order.
        assertEquals(1, server.topUps.size());
        // The picked "MC * 5100" is sent as account 7002; the second top-up, with "VISA * 4242",
        // sends 7001.
        assertEquals(Long.valueOf(7002L), server.topUps.get(0).paymentAccountId.id);
        // The typed "10" is sent in hundredths, 10 × 100 = 1000, and the balance rises from 235.00
        // to 245.00.
        assertEquals(Long.valueOf(1000L), server.topUps.get(0).money.amount);
        // The credit page shows the balance the top-up made.
        assertEquals("245.00 IQD", ((TextView) credit.findViewById(R.id.credit_info_amount)).getText().toString());

        // A second top-up: the history lists each top-up once, each with an id of its own.
        credit.findViewById(R.id.credit_info_add_credit).performClick();
        pickCard(app, "MC * 5100");
        // The top-up page starts only after the picker closes, so it is awaited like any other
        // start.
        topUp = Robolectric.buildActivity(TopUpActivity.class, CreditTest.nextStarted(app)).setup().get();
        // The driver taps the card on the top-up page and picks another: the page shows and tops up with it.
        topUp.findViewById(R.id.top_up_by_card_choose_card_button).performClick();
        pickCard(app, "VISA * 4242");
        assertEquals("VISA * 4242", ((TextView) topUp.findViewById(R.id.top_up_by_card_card_number)).getText().toString());
        ((EditText) topUp.findViewById(R.id.top_up_by_card_custom_amount)).setText("5");
        topUp.findViewById(R.id.top_up_by_card_continue_button).performClick();
        waitDone(topUp);
        assertEquals(Long.valueOf(7001L), server.topUps.get(1).paymentAccountId.id);
        // After the second top-up of 5: 245.00 + 5.00 = 250.00.
        assertEquals("250.00 IQD", ((TextView) credit.findViewById(R.id.credit_info_amount)).getText().toString());
        ((ViewGroup) credit.findViewById(R.id.credit_info_items)).getChildAt(2).performClick();
        // Index 2 is Transaction history here, because Payout details sits at index 1.
        ViewGroup list = Robolectric.buildActivity(DriverTransactionHistoryActivity.class, CreditTest.nextStarted(app))
                .setup().get().findViewById(R.id.transactions_list);
        List<String> topUps = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = ((TextView) list.getChildAt(i)).getText().toString();
            // Keeps only top-up rows and cuts each at " IQD"; newest first, so 5.00, then 10.00,
            // then the data's own 200.00.
            if (row.startsWith("TOP_UP")) {
                topUps.add(row.substring(0, row.indexOf(" IQD")));
            }
        }
        assertEquals(List.of("TOP_UP 5.00", "TOP_UP 10.00", "TOP_UP 200.00"), topUps);
        Set<Long> ids = new HashSet<>();
        // Collecting the kept transactions' ids into a set and comparing sizes fails if any id
        // repeats.
        for (Object held : app.component.orderChannel.getTransactions()) {
            ids.add(((WalletTransactionInfo) held).transactionId.id);
        }
        assertEquals(app.component.orderChannel.getTransactions().size(), ids.size());
        app.client.shutdown();
    }

    /**
     * The card picker opens on the driver's cards; the card tapped, the driver closes it (back), and
     * the card picked is the one topped up.
     */
    static void pickCard(DriverApplication app, String card) throws InterruptedException {
        // The picker is DriverLadderActivity, and it must list both cards in this order before
        // anything is tapped.
        Intent pick = CreditTest.nextStarted(app);
        assertEquals(DriverLadderActivity.class.getName(), pick.getComponent().getClassName());
        DriverLadderActivity picker = Robolectric.buildActivity(DriverLadderActivity.class, pick).setup().get();
        RecyclerView cards = picker.findViewById(R.id.card_select_list);
        assertEquals(List.of("MC * 5100", "VISA * 4242"), LadderTest.rows(cards));
        // Clicks every row whose text matches; if none matches nothing is tapped, and the picker
        // still closes.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((TextView) cards.getChildAt(i)).getText().toString().equals(card)) {
                cards.getChildAt(i).performClick();
            }
        }
        // Back closes the picker; the choice was already made by the tap.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    /**
     * Polls for up to 10 s until the page finishes, failing with "top-up not done". idleMainLooper
     * with 100 ms also moves the looper clock forward, so delayed posts run too.
     */
    static void waitDone(TopUpActivity topUp) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!topUp.isFinishing()) {
            assertTrue("top-up not done", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void payoutDetailsOpenWithTheConnectLink() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        DriverCreditInfoActivity credit = CreditTest.openCredit(app);
        ViewGroup items = credit.findViewById(R.id.credit_info_items);
        // With payouts on, this entry takes index 1 of the menu.
        assertEquals("Payout details", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        Intent open = CreditTest.nextStarted(app);
        assertEquals(DriverStripeInfoActivity.class.getName(), open.getComponent().getClassName());
        DriverStripeInfoActivity payout = Robolectric.buildActivity(DriverStripeInfoActivity.class, open).setup().get();
        assertEquals("Payout details", ((TextView) payout.findViewById(R.id.driver_stripe_info_page_title)).getText().toString());
        TextView link = payout.findViewById(R.id.driver_stripe_info_main_text);
        long deadline = System.currentTimeMillis() + 10000;
        // The text arrives from the server after the page opens, so the test polls until it is
        // non-empty or 10 s pass.
        while (link.getText().length() == 0) {
            assertTrue("no connect link", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The text must equal exactly what the server answered for permit 1001.
        assertEquals("https://payouts.example/connect/1001", link.getText().toString());
        assertTrue(((Button) payout.findViewById(R.id.driver_stripe_info_main_button)).isEnabled());
        // The secondary button closes the page.
        payout.findViewById(R.id.driver_stripe_info_secondary_button).performClick();
        assertTrue(payout.isFinishing());
        app.client.shutdown();
    }
}
