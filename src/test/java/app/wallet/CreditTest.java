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

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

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
 * stand-in: credit shows the driver's balance (the newest transaction's balance) and its menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreditTest {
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
    public void creditShowsTheBalance() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        DriverCreditInfoActivity credit = openCredit(app);

        TextView amount = credit.findViewById(R.id.credit_info_amount);
        assertEquals("235.00 IQD", amount.getText().toString());
        assertEquals("Credit", ((TextView) credit.findViewById(R.id.credit_info_title)).getText().toString());
        // The stand-in's profile has credit transfer on and no payout document.
        ViewGroup items = credit.findViewById(R.id.credit_info_items);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            entries.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("PAYMENT_METHODS", "TRANSACTION_HISTORY", "SEND_CREDIT"), entries);
        // Taps reach the wallet as its actions (the sections' pages are not in the build).
        for (int i = 0; i < items.getChildCount(); i++) {
            items.getChildAt(i).performClick();
        }
        credit.findViewById(R.id.credit_info_add_credit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!credit.isFinishing());
        // The back button closes the wallet.
        credit.findViewById(R.id.credit_info_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(credit.isFinishing());
        app.client.shutdown();
    }

    static DriverCreditInfoActivity openCredit(DriverApplication app) throws Exception {
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent next = nextStarted(app);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        header.measure(0, 0);
        header.layout(0, 0, 720, 2000);
        header.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverCreditInfoActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(DriverCreditInfoActivity.class, open).setup().get();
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
