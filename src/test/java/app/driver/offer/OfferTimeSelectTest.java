/*
 * Checks the path from an offer's ETA button through DriverTimeSelectActivity and
 * DriverTimeInputActivity and back to the offer. It repeats InstantOfferTest's setup and reuses
 * its await and awaitOfferScreen. The application is restarted with a saved permit, put online
 * through the main page's status switch, and given offer 5001 from the DispatchServer. Each page
 * the app starts is taken from the started-activity queue and built by hand, and the test then
 * drives the grid and the time picker directly.
 */
package app.driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.messages2.ConnectionState;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import iq.com.amin.karbala.driver.R;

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
 * The app started with a kept permit against the stand-in server, the driver online, an offer
 * shown: its ETA button opens the time selection, whose "Other" opens the time input; the time set
 * there (0:25) closes both, and the offer shows it on the button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfferTimeSelectTest {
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

    /**
     * Waits for the next started activity, fails unless it is of the given type, and returns its
     * intent for building. The failure message names the class being waited for.
     */
    static Intent next(DriverApplication app, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        InstantOfferTest.await(type.getSimpleName() + " not opened",
                () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void theEtaButtonSetsATimeThroughTheTimeSelectionAndInput() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next(app, DriverMainActivity.class)).setup().get();
        main.statusSwitchController.statusSwitch.performClick();
        InstantOfferTest.await("driver not online", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.ONLINE);
        server.pushOffer("5001");
        DriverInstantOfferActivity offer = InstantOfferTest.awaitOfferScreen(app);

        // The ETA button opens the time selection: the minutes and "Other", one cell each.
        offer.etaButton.performClick();
        DriverTimeSelectActivity select = Robolectric.buildActivity(DriverTimeSelectActivity.class,
                next(app, DriverTimeSelectActivity.class)).setup().get();
        RecyclerView grid = select.findViewById(R.id.time_select_grid);
        // With "Other" at position 8, the other eight cells hold the minute choices.
        assertEquals(9, grid.getAdapter().getItemCount());
        // Scrolling and then idling makes the RecyclerView lay out position 8; otherwise
        // findViewHolderForAdapterPosition can return null for an item that is off screen.
        grid.scrollToPosition(8);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder other = grid.findViewHolderForAdapterPosition(8);
        assertEquals("Other", ((TextView) other.itemView.findViewById(R.id.grid_item_title)).getText().toString());
        // Its cell has no minutes under its word.
        assertEquals(android.view.View.GONE, other.itemView.findViewById(R.id.grid_item_subtitle).getVisibility());

        // "Other" opens the time input; done takes a time once one is set.
        other.itemView.performClick();
        DriverTimeInputActivity input = Robolectric.buildActivity(DriverTimeInputActivity.class,
                next(app, DriverTimeInputActivity.class)).setup().get();
        TextView done = input.findViewById(R.id.time_input_button);
        // Done starts disabled, and changing the picker's minute enables it.
        assertFalse(done.isEnabled());
        ((TimePicker) input.findViewById(R.id.time_input_time)).setMinute(25);
        assertTrue(done.isEnabled());
        done.performClick();
        // Idling runs the work the click posted before the two pages and the offer are checked.
        ShadowLooper.idleMainLooper();

        // Both pages close, and the offer shows the time set ("~" while the location is unknown),
        // which stays the trip's ETA through the page's next refresh.
        assertTrue(input.isFinishing());
        assertTrue(select.isFinishing());
        // The chosen time replaces the route-based estimate on the offer's ETA button.
        assertEquals("~25 min", offer.etaButton.getText().toString());
        ((DriverInstantOfferFragment) offer.getPresenter()).updateEtaText();
        // updateEtaText, called just above, recomputes the label, and the chosen time still wins
        // over the route's own estimate.
        assertEquals("~25 min", offer.etaButton.getText().toString());
        app.client.shutdown();
    }
}
