/*
 * Drives the time sync check from app start against a DispatchServer whose time zone is set to
 * Asia/Baghdad while the device's default zone is UTC. After the main page starts with
 * notification permission granted, two pages open in an order the test doesn't rely on: the
 * turn-on prompt and the sync page. The sync page must be backed by a TimeSyncController and show
 * both zones. Its settings button starts the system date settings. Verifying again once the
 * default zone equals the server's closes the page, and @After puts the JVM default zone back.
 */
package app.timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.handlers.BaseController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.TurnOnActivity;

import iq.com.amin.karbala.driver.R;

import java.util.TimeZone;

import launcher.LauncherScreenTest;

import org.junit.After;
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
 * The time sync page, from the app's start with a kept permit against the stand-in: once the
 * session is ready the main page asks for the time zone (667); the stand-in's zone (Baghdad,
 * UTC+03:00) differs from the device's (UTC), so the page opens and shows both (with notifications
 * allowed, the turn-on prompt opens beside it); its settings
 * button opens the date settings, and verify again, with the device set to the server's zone,
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TimeSyncTest {
    static DispatchServer server;
    /**
     * JUnit makes a new instance per test, so this captures the default zone before the test
     * changes it.
     */
    final TimeZone deviceZone = TimeZone.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // Overrides the loaded zone before any client connects, so every answer carries this zone.
        server.data.setProperty("timezone.id", "Asia/Baghdad");
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @After
    public void restoreZone() {
        // TimeZone.setDefault is global to the JVM, so without this the UTC or Baghdad zone set by
        // the test would leak into later tests.
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void theTimeSyncPageShowsTheServersZoneAgainstTheDevices() throws Exception {
        // Set before the app starts, so the comparison sees UTC on the device side.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // The earlier client is closed before the application's onCreate runs again with the saved
        // permit.
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent main = nextStarted(app);
        assertEquals(DriverMainActivity.class.getName(), main.getComponent().getClassName());
        // Granted before the main page is set up, since the turn-on prompt only opens when
        // notifications are allowed.
        shadowOf((Application) app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(DriverMainActivity.class, main).setup();

        // With notifications allowed, the ready session opens the turn-on prompt too.
        Intent next = nextStarted(app);
        // If the prompt came first, the sync page is the next start; otherwise the sync page came
        // first and the prompt must follow it.
        if (next.getComponent().getClassName().equals(TurnOnActivity.class.getName())) {
            next = nextStarted(app);
        } else {
            assertEquals(TurnOnActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        }
        assertEquals(DriverSyncTimeActivity.class.getName(), next.getComponent().getClassName());
        // Shows the zone came from a TimeZoneRequest the app sent.
        assertTrue(server.received.stream().anyMatch(m -> m instanceof messages.TimeZoneRequest));
        assertTrue(BaseController.started.get(next.getIntExtra("controller_id", -1)) instanceof TimeSyncController);
        DriverSyncTimeActivity page = Robolectric.buildActivity(DriverSyncTimeActivity.class, next).setup().get();
        assertEquals("Server: Asia/Baghdad (UTC+03:00)", text(page, R.id.sync_time_correct_timezone));
        assertEquals("Device: UTC (UTC+00:00)", text(page, R.id.sync_time_incorrect_timezone));
        assertTrue(text(page, R.id.sync_time_message).startsWith("The device's time zone differs"));

        page.findViewById(R.id.sync_time_button_settings).performClick();
        // The settings button starts an intent with the system's date settings action, which
        // Robolectric records without opening anything.
        assertEquals("android.settings.DATE_SETTINGS", shadowOf((Application) app).getNextStartedActivity().getAction());

        // With the device now in the server's zone, verify again asks again and the page finishes
        // once the zones match.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Baghdad"));
        page.findViewById(R.id.sync_time_button_verify_again).performClick();
        // Closing depends on the server's answer, so the looper is run until the page finishes or
        // 10 s pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!page.isFinishing()) {
            assertTrue("page not closed", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The device line is updated to the new zone before the page finishes.
        assertEquals("Device: Asia/Baghdad (UTC+03:00)", text(page, R.id.sync_time_incorrect_timezone));
        // No @After closes the client, so the test does it before returning.
        app.client.shutdown();
    }

    static String text(DriverSyncTimeActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(DriverApplication app) throws InterruptedException {
        // Polls for up to 10 s, idling the looper before each check and sleeping between checks.
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null) {
            assertTrue("no page opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }
}
