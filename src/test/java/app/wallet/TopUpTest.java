package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import iq.com.amin.karbala.driver.R;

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
 * permit against the stand-in (with Stripe payouts on): add credit opens the top-up with the
 * balance and the driver's card, and a top-up goes through the stand-in, after which the page
 * closes and the credit page shows the new balance; the payout details show the connect link the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TopUpTest {
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData());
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
        Intent open = CreditTest.nextStarted(app);
        assertEquals(TopUpActivity.class.getName(), open.getComponent().getClassName());
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class, open).setup().get();
        assertEquals("Top up: balance 235.00 IQD", ((TextView) topUp.findViewById(R.id.top_up_by_card_title)).getText().toString());
        assertEquals("VISA * 4242", ((TextView) topUp.findViewById(R.id.top_up_by_card_card_number)).getText().toString());

        ((EditText) topUp.findViewById(R.id.top_up_by_card_custom_amount)).setText("10");
        topUp.findViewById(R.id.top_up_by_card_continue_button).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (!topUp.isFinishing()) {
            assertTrue("top-up not done", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, server.topUps.size());
        assertEquals(Long.valueOf(7001L), server.topUps.get(0).paymentAccountId.id);
        assertEquals(Long.valueOf(1000L), server.topUps.get(0).money.amount);
        // The credit page shows the balance the top-up made.
        assertEquals("245.00 IQD", ((TextView) credit.findViewById(R.id.credit_info_amount)).getText().toString());
        app.client.shutdown();
    }

    @Test
    public void payoutDetailsOpenWithTheConnectLink() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        DriverCreditInfoActivity credit = CreditTest.openCredit(app);
        ViewGroup items = credit.findViewById(R.id.credit_info_items);
        assertEquals("Payout details", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        Intent open = CreditTest.nextStarted(app);
        assertEquals(DriverStripeInfoActivity.class.getName(), open.getComponent().getClassName());
        DriverStripeInfoActivity payout = Robolectric.buildActivity(DriverStripeInfoActivity.class, open).setup().get();
        assertEquals("Payout details", ((TextView) payout.findViewById(R.id.driver_stripe_info_page_title)).getText().toString());
        TextView link = payout.findViewById(R.id.driver_stripe_info_main_text);
        long deadline = System.currentTimeMillis() + 10000;
        while (link.getText().length() == 0) {
            assertTrue("no connect link", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("https://payouts.example/connect/1001", link.getText().toString());
        assertTrue(((Button) payout.findViewById(R.id.driver_stripe_info_main_button)).isEnabled());
        payout.findViewById(R.id.driver_stripe_info_secondary_button).performClick();
        assertTrue(payout.isFinishing());
        app.client.shutdown();
    }
}
