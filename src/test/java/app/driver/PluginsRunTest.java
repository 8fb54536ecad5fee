/*
 * Drives the whole driver application under Robolectric against a DispatchServer and checks the
 * plugin lifecycle end to end. The server is started once for the class, and its URI is published
 * through the system property that WebSocketClient reads, so the property is set before the
 * application connects and cleared afterwards. The test restarts the application with a saved
 * permit and polls until the plugins have started. It then uses the order channel's status subject
 * to put the driver online and watches the notification service start. Finally it checks that a
 * pushed offer starts the launcher and that logout tears everything down.
 */
package app.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.messages2.ConnectionState;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;
import com.lanviren.taxi.newdriver.DriverApplication;

import java.time.Duration;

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
 * The app started with a kept permit, against the stand-in server: the plugins start once the
 * session is ready, and with the driver online the status notification's foreground service runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PluginsRunTest {
    /**
     * Shared by the whole class: created in startServer and stopped in stopServer.
     */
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
    public void withTheSessionReadyAndTheDriverOnlineTheStatusNotificationShows() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Robolectric has already run onCreate once when it created the application. The client
        // from that run is shut down before onCreate is called again below.
        app.client.shutdown();
        // commit writes synchronously, unlike apply, so the permit is already stored when onCreate
        // reads the preferences on the next line.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        // The plugins start only after the session is ready over the socket, which happens off the
        // test thread. The loop idles the main looper, sleeps 20 ms each round, and fails once 10
        // seconds pass.
        long deadline = System.currentTimeMillis() + 10000;
        while (!app.pluginsStarted) {
            assertTrue("session not ready", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Offline: the location is not asked for and no service starts.
        assertFalse(app.component.settingsHolder.settings().active);
        // Advancing the main looper's clock by two seconds lets any delayed start fire. The
        // started-service queue must still be empty while the driver is offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf((Application) app).getNextStartedService());

        // The driver goes online (the channel's status): the location is needed in the background,
        // and a second later the foreground service starts with the waiting-for-orders notification.
        app.component.orderChannel.statusSubject.onNext(ConnectionState.ONLINE);
        assertTrue(app.component.settingsHolder.settings().active);
        assertTrue(app.component.settingsHolder.settings().background);
        // One second of looper time covers the delayed start. getNextStartedService pops the
        // intent from the shadow's queue, so a second call would not return it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf((Application) app).getNextStartedService();
        assertNotNull(started);
        assertEquals(ForegroundNotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getString(iq.com.amin.karbala.driver.R.string.Notification_Title_WaitingForOrders),
                started.getStringExtra("notificationTitle"));
        // Robolectric records startService calls but does not run the service. The service is
        // therefore built from the captured intent, and its create and onStartCommand are driven
        // by hand so the foreground notification can be read.
        ForegroundNotificationService service = Robolectric.buildService(ForegroundNotificationService.class, started)
                .create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(app.getString(iq.com.amin.karbala.driver.R.string.Notification_Message_WaitingForOrders),
                shadowOf(shown).getContentText());

        // A new offer while none of the app's screens is shown brings the app to the front.
        while (shadowOf((Application) app).getNextStartedActivity() != null) {
        }
        // The empty loop above drained every activity already started, so a DriverLauncherActivity
        // found below can only come from this offer.
        server.pushOffer("5001");
        deadline = System.currentTimeMillis() + 10000;
        boolean launched = false;
        while (!launched) {
            assertTrue("app not brought to the front", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            // Each round drains the whole started-activity queue, because the launcher intent may
            // sit behind other starts.
            for (Intent front; (front = shadowOf((Application) app).getNextStartedActivity()) != null; ) {
                launched |= com.lanviren.taxi.newdriver.view.DriverLauncherActivity.class.getName().equals(front.getComponent().getClassName());
            }
        }

        // At logout the plugins stop: the service stops and the location is no longer needed.
        app.component.orderChannel.onLoggedOut();
        // No looper idling happens after onLoggedOut, so the flags, the cleared static instance
        // and the service's self-stop must all take effect synchronously within that call.
        assertFalse(app.pluginsStarted);
        assertNull(ForegroundNotificationService.instance);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(app.component.settingsHolder.settings().active);
        // Closes this test's connection before stopServer stops the server.
        app.client.shutdown();
    }
}
