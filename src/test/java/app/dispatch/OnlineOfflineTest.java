/*
 * Recreates the app with a kept permit against a DispatchServer started for the class, opens the
 * main page it starts by itself, and drives the status switch after a full stop and restart of the
 * page. Two helpers carry the checks: await polls the main looper until a condition holds, and
 * onlineRequests counts the online or offline requests the server has recorded. After each click
 * the test waits for both the request at the server and the status back on the order channel
 * before reading the switch and labels.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.api.Currency;
import app.api.PaymentChannel;
import app.messages2.ConnectionState;
import app.messages2.DriverProfile2;
import app.messages2.SetOnlineMessage;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import protocol.Message;

import standin.DispatchServer;

/**
 * The app started with a kept permit, against the stand-in server: on the main page that opens by
 * itself, the status switch takes the driver online and back offline through the server, which
 * gets each request (410) and answers with the driver's status (411), which the switch shows and
 * the page's location check follows, also after the page stopped and started again. The session
 * holds the driver's profile (405) as the stand-in sent it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OnlineOfflineTest {
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; its uri() is published under
        // WebSocketClient.SERVER_URI_PROPERTY before the test recreates the app, and stopServer
        // clears it again.
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    /**
     * Idles the main looper before each check, so work already posted runs before done is first
     * asked. It fails with the given message after 10 seconds and sleeps 20 ms between turns to
     * let the server's threads answer.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue(what, System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /**
     * Counts SetOnlineMessage entries in server.received whose online field equals the argument. A
     * null field never counts, because equals is called on the argument, which must not be null.
     */
    static int onlineRequests(Boolean online) {
        int count = 0;
        for (Message message : server.received) {
            if (message instanceof SetOnlineMessage && online.equals(((SetOnlineMessage) message).online)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theStatusSwitchTakesTheDriverOnlineAndOfflineThroughTheServer() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The client of an earlier start is shut down first, and commit writes the permit
        // synchronously so the onCreate that follows reads it.
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        // A one-slot array lets the await lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        await("main page not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(DriverMainActivity.class.getName(), next[0].getComponent().getClassName());
        // The ActivityController is kept so the page can later be taken through pause, stop,
        // restart, start and resume.
        ActivityController<DriverMainActivity> page = Robolectric.buildActivity(DriverMainActivity.class, next[0]).setup();
        DriverMainActivity main = page.get();
        assertFalse(main.statusSwitchController.statusSwitch.isChecked());
        assertEquals(ConnectionState.OFFLINE, app.component.orderChannel.statusSubject.getValue());
        // The page shows the switch's words, the status's word and the driver's rating from the stand-in's data.
        assertEquals("Off", main.statusSwitchController.offText.getText().toString());
        assertEquals("Offline", main.statusText.view.getText().toString());
        assertEquals("Rating 4.8", main.ratingText.view.getText().toString());
        // The session holds the driver's profile as the stand-in's data has it.
        DriverProfile2 profile = (DriverProfile2) app.component.orderChannel.profile;
        assertEquals("Karbala City Taxi", profile.companyName);
        assertEquals(Currency.IQD, profile.currency);
        assertEquals(Arrays.asList(PaymentChannel.BY_CARD), profile.channels);
        assertTrue(profile.subscriptionEnabled);
        assertTrue(profile.creditTransferEnabled);
        assertEquals(Long.valueOf(10800000L), profile.timezoneOffset);
        assertEquals(Long.valueOf(3000L), profile.settingValue);
        assertEquals(5000L, profile.locationInterval);
        assertEquals(32.6160, profile.location.latitude, 0);
        assertEquals(3, profile.documents.size());

        // The driver leaves the page and comes back to it (it stops and starts again).
        page.pause().stop().restart().start().resume();

        // The driver turns the switch on: the request reaches the server, its answer is the
        // session's status, and the switch shows it.
        main.statusSwitchController.statusSwitch.performClick();
        // Waiting first for the server's count and then for the status subject means the switch is
        // read only after the reply has been applied.
        await("online request not received", () -> onlineRequests(Boolean.TRUE) == 1);
        await("online status not shown", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.ONLINE);
        assertEquals(ConnectionState.ONLINE, app.component.orderChannel.status);
        assertTrue(main.statusSwitchController.statusSwitch.isChecked());
        assertEquals(1f, main.statusSwitchController.onText.getAlpha(), 0f);
        assertEquals("Online", main.statusText.view.getText().toString());
        // The page's location check, started again with it, follows the status: the driver works.
        LocationAwareScreen screen = (LocationAwareScreen) main.getPresenter();
        assertEquals(ConnectionState.ONLINE, screen.locationTracker.status);
        assertTrue(screen.locationTracker.working);

        // And off again, by its Off label.
        main.statusSwitchController.offText.performClick();
        await("offline request not received", () -> onlineRequests(Boolean.FALSE) == 1);
        await("offline status not shown", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.OFFLINE);
        assertFalse(main.statusSwitchController.statusSwitch.isChecked());
        assertEquals(1f, main.statusSwitchController.offText.getAlpha(), 0f);
        // Still one online request: the Off click sent only the offline one.
        assertEquals(1, onlineRequests(Boolean.TRUE));
        // The client is shut down so it does not outlive the test.
        app.client.shutdown();
    }
}
