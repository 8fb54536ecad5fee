/*
 * Starts the app with a kept permit against a DispatchServer whose data has lost its rating and
 * document entries, then drives the main page. Once that page opens from the started-intent queue,
 * the map toggles are clicked and checked through their activated state, and the working-radius
 * buttons are tapped. The main looper's clock is then moved past the send delay. The server's
 * received messages are polled in real time to check that exactly one settings message carries the
 * picked radius and that both the server and the order channel keep it.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import iq.com.amin.karbala.driver.R;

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
 * The main page of a ready session (a kept permit, against the stand-in server): its map toggles
 * flip, and radius + and - change the radius the driver picks, which goes to the server with the
 * driver's settings and stays in the order channel's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainControlsTest {
    /**
     * Static for the class-level hooks; its data is edited before the app connects.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // A driver with no rating and no documents, whose profile asks for none (the data leaves them out).
        server.data.remove("driver.rating");
        server.data.remove("documents");
        server.data.remove("profile.documents");
        // Set after the data edits, and the app only connects inside the test, so it only ever
        // sees the trimmed data.
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void mapTogglesFlipAndRadiusPlusAndMinusChangeTheRadiusSent() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // The earlier client is shut before the permit is written and onCreate reruns, so the
        // restart signs in with the kept permit.
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for the first started activity for up to 10 seconds, idling the main looper on
        // each pass; that first intent is taken as the main page without checking its class.
        while (next == null) {
            assertTrue("main page not opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            Thread.sleep(20);
        }
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();

        // The heatmap toggle flips on a click and back on the next.
        assertFalse(main.findViewById(R.id.main_show_heatmap_button).isActivated());
        main.findViewById(R.id.main_show_heatmap_button).performClick();
        // The button's checked flag and the view's activated state move together on each click.
        assertTrue(main.showHeatmapButton.checked);
        assertTrue(main.findViewById(R.id.main_show_heatmap_button).isActivated());
        main.findViewById(R.id.main_show_heatmap_button).performClick();
        assertFalse(main.findViewById(R.id.main_show_heatmap_button).isActivated());
        main.findViewById(R.id.main_traffic_button).performClick();
        assertTrue(main.findViewById(R.id.main_traffic_button).isActivated());

        // Radius +: one step above the radius in use, shown; - goes back one step.
        // The radius in use (the company's, 3 km) shows when the page opens.
        long before = main.workingRadius.radius();
        // The expected label divides by 1000 with integer division and appends ".0 km", so it only
        // matches while the radius is a whole number of thousands.
        assertEquals("3.0 km", ((TextView) main.findViewById(R.id.main_working_radius_text_view)).getText().toString());
        main.findViewById(R.id.main_working_radius_plus_button).performClick();
        main.findViewById(R.id.main_working_radius_plus_button).performClick();
        main.findViewById(R.id.main_working_radius_minus_button).performClick();
        // Two pluses and one minus leave the radius one STEP above where it began: before + 2·STEP
        // − STEP.
        long picked = before + WorkingRadiusControls.STEP;
        assertEquals(picked, main.workingRadius.radius());
        assertEquals(picked / 1000 + ".0 km", ((TextView) main.findViewById(R.id.main_working_radius_text_view)).getText().toString());

        // 750 ms after the last tap the driver's settings with the radius go out once.
        int sent = server.received.size();
        // Moves the main looper's clock 800 ms forward, past the 750 ms delay, so the pending send
        // fires without waiting that long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        deadline = System.currentTimeMillis() + 5000;
        // Reaching the server takes real time rather than looper time, so the count is polled for
        // up to 5 seconds.
        while (server.received.size() == sent) {
            assertTrue("settings not sent", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        // The extra 200 ms gives a duplicate send time to arrive before the count is checked, so a
        // difference of one means the three taps produced a single message.
        Thread.sleep(200);
        assertEquals(1, server.received.size() - sent);
        // The settings arrive with the radius picked, which the stand-in keeps.
        assertEquals(picked, ((app.messages2.DriverSettings) server.received.get(sent)).radius);
        // The server's data keeps the radius as a decimal string under settings.radius.
        assertEquals(String.valueOf(picked), server.data.getProperty("settings.radius"));
        // The order channel keeps the settings it sent (what a later settings change copies).
        assertEquals(picked, ((app.messages2.DriverSettings) main.workingRadius.channel.driverSettings).radius);
        assertEquals(Boolean.FALSE, main.workingRadius.selection.stateHolder.enabledSubject.getValue());
        // No @After hook exists here, so the test shuts its own client.
        app.client.shutdown();
    }
}
