/*
 * Drives the driver app's recent-jobs screens end to end under Robolectric against a
 * DispatchServer started once for the class on a free port. Each test restarts the application
 * with a saved auth permit, passes the launcher, opens the main page's side drawer and taps its
 * Recent jobs row. It then reads the list and detail pages off their views, and only checks data
 * after the main looper has delivered the server's answers. The server's data and the app's client
 * are shared across tests, so an @After step puts back the recentOrders data and closes the client
 * before the next test restarts the app.
 */
package app.recentjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BaseController;
import app.messages2.DriverRecentOrdersRequest;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;

import iq.com.amin.karbala.driver.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The side menu's recent jobs, from the app's start with a kept permit against the stand-in: the
 * list shows the stand-in's past jobs, a tapped job opens its detail with its places and fare; a
 * driver with no past jobs gets the empty view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecentJobsTest {
    /**
     * Shared by every test in the class; the tests change its data and read what it received.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks for any free port, so the URI the app must use is only known once start
        // returns.
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // Set before any test restarts the app, so WebSocketClient connects to this server and not
        // to its default address.
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so later test classes don't get a URI that no longer
        // answers.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @After
    public void restoreData() throws Exception {
        // Reloads the recentOrders value from the data files, undoing the empty value set by
        // noPastJobsShowTheEmptyView so test order doesn't matter; the client is then shut down so
        // no connection carries into the next test.
        server.data.setProperty("recentOrders", DispatchServer.loadData().getProperty("recentOrders"));
        ((DriverApplication) RuntimeEnvironment.getApplication()).client.shutdown();
    }

    @Test
    public void theListShowsThePastJobsAndATappedJobOpensItsDetail() throws Exception {
        DriverRecentJobsActivity page = openRecentJobs();
        assertEquals("Recent jobs", text(page, R.id.recent_jobs_page_title));
        RecyclerView list = page.findViewById(R.id.recent_jobs_recycler_view);
        // The list fills asynchronously once the server answers, so its item count is polled
        // rather than read right after setup.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Confirms the rows came from a DriverRecentOrdersRequest that the page actually sent, not
        // from data cached at start.
        assertTrue(server.received.stream().anyMatch(m -> m instanceof DriverRecentOrdersRequest));
        assertEquals(View.GONE, page.findViewById(R.id.recent_jobs_no_orders_placeholder).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        // A header for each day (the jobs were 2 and 26 hours ago), then the day's jobs, newest first.
        layOut(list);
        // Four children are two day headers and two jobs, so index 1 is the first job under the
        // first header and index 3 is the only job under the second.
        assertEquals(4, list.getChildCount());
        View newest = list.getChildAt(1);
        assertEquals("32.61670, 44.02430", text(newest, R.id.recent_jobs_item_pickup));
        assertEquals("32.58910, 44.05600", text(newest, R.id.recent_jobs_item_dropOff));
        assertEquals("Finished paid", text(newest, R.id.recent_jobs_item_status));
        assertEquals("32.60890, 44.01220", text(list.getChildAt(3), R.id.recent_jobs_item_pickup));
        assertEquals("Finished unpaid", text(list.getChildAt(3), R.id.recent_jobs_item_status));

        // The click queues the next activity's start on the main looper, so the looper is idled
        // before the started intent is read.
        newest.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DriverRecentOrderActivity.class.getName(), next.getComponent().getClassName());
        // The detail page gets its controller through the intent's controller_id extra; the id is
        // looked up in BaseController.started, so a page opened without a registered controller
        // fails here.
        assertNotNull(BaseController.started.get(next.getIntExtra("controller_id", -1)));
        // Robolectric doesn't launch the activity from the recorded intent, so it is built and set
        // up by hand from that same intent.
        DriverRecentOrderActivity detail = Robolectric.buildActivity(DriverRecentOrderActivity.class, next).setup().get();
        assertEquals("Ride details", text(detail, R.id.driver_recent_job_page_title));
        assertEquals("Finished paid", text(detail, R.id.driver_recent_job_payment_status));
        // The total is 75.00 base plus 7.50 extra, which is 75.00 × 0.1 from the trip's 1.1
        // multiplier; the fare rows below show the same figures.
        assertEquals("82.50 IQD", text(detail, R.id.driver_recent_job_total_cost));

        RecyclerView places = detail.findViewById(R.id.driver_recent_job_waypoints);
        // Without this measure and layout pass the RecyclerView binds no rows and getChildCount
        // stays 0.
        layOut(places);
        assertEquals(2, places.getChildCount());
        assertEquals("Pick-up", text(places.getChildAt(0), R.id.driver_recent_job_waypoint_item_name));
        assertEquals("32.61670, 44.02430", text(places.getChildAt(0), R.id.driver_recent_job_waypoint_item_address));
        assertEquals("Drop-off", text(places.getChildAt(1), R.id.driver_recent_job_waypoint_item_name));
        assertEquals("32.58910, 44.05600", text(places.getChildAt(1), R.id.driver_recent_job_waypoint_item_address));

        RecyclerView fare = detail.findViewById(R.id.driver_recent_job_details);
        layOut(fare);
        // Each fare row is turned into "name: value" so that the whole table, including its order,
        // is compared in one assertion.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fare.getChildCount(); i++) {
            rows.add(text(fare.getChildAt(i), R.id.data_field_item_name) + ": " + text(fare.getChildAt(i), R.id.data_field_item_value));
        }
        // The detail presenter's rows in its order: tip, duration and distance (the stand-in's fare
        // carries none of them), the order, base fare, extra charge with the trip's surge, total, and
        // the price multiplier above 1.
        assertEquals(List.of("Tip: 0.00 IQD", "Duration: 0:00", "Distance: 0 m", "Order: ", "Base fare: 75.00 IQD",
                "Extra charge: 1.1 (7.50 IQD)", "Total: 82.50 IQD", "Price multiplier: x1.1"), rows);
    }

    @Test
    public void noPastJobsShowTheEmptyView() throws Exception {
        // An empty recentOrders value makes the server answer with no jobs; restoreData puts the
        // original back afterwards.
        server.data.setProperty("recentOrders", "");
        DriverRecentJobsActivity page = openRecentJobs();
        View placeholder = page.findViewById(R.id.recent_jobs_no_orders_placeholder);
        // The placeholder is only shown after the empty answer arrives, so its visibility is what
        // the test waits on.
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals("No recent jobs yet", text(page, R.id.recent_jobs_no_orders_text));
        RecyclerView list = page.findViewById(R.id.recent_jobs_recycler_view);
        assertEquals(View.GONE, list.getVisibility());
        // The adapter stays empty; the list is hidden instead of showing zero rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Starts the app with a kept permit, opens the main page's drawer and taps Recent jobs. */
    static DriverRecentJobsActivity openRecentJobs() throws Exception {
        // Tests call onCreate again on the application Robolectric already created, so each test
        // starts from the permit written below rather than from an earlier session.
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the permit is stored before onCreate reads the session
        // preferences.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // Closes the client left by a previous start before onCreate runs again.
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        // The launcher opens the main page from a background answer, so the started intent is
        // polled for.
        Intent main = nextStarted(app);
        assertEquals(DriverMainActivity.class.getName(), main.getComponent().getClassName());
        DriverMainActivity mainPage = Robolectric.buildActivity(DriverMainActivity.class, main).setup().get();
        // A home menu item with android.R.id.home stands for the toolbar's drawer button; the
        // assertion below checks that it opened the drawer.
        mainPage.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = mainPage.findViewById(R.id.side_menu_drawer_layout);
        // 40 steps of 25 ms give one second of looper time, and computeScroll advances the
        // drawer's settle scroller after each step so the drawer ends fully open.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView header = mainPage.findViewById(R.id.side_menu_header_items);
        layOut(header);
        View recentJobs = null;
        // Matches the row by its title rather than by position; if several rows matched, the last
        // one would be kept.
        for (int i = 0; i < header.getChildCount(); i++) {
            if ("Recent jobs".equals(text(header.getChildAt(i), R.id.side_menu_item_title))) {
                recentJobs = header.getChildAt(i);
            }
        }
        assertNotNull(recentJobs);
        recentJobs.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverRecentJobsActivity.class.getName(), next.getComponent().getClassName());
        // The list page must come with a RecentJobsController registered under the intent's
        // controller_id.
        assertTrue(BaseController.started.get(next.getIntExtra("controller_id", -1)) instanceof RecentJobsController);
        return Robolectric.buildActivity(DriverRecentJobsActivity.class, next).setup().get();
    }

    static Intent nextStarted(DriverApplication app) throws InterruptedException {
        // The 10 s wall-clock limit turns a page that never opens into a failed assertion instead
        // of a hung test.
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null) {
            assertTrue("main page not opened", System.currentTimeMillis() < deadline);
            // Idles before reading, so a start queued by an answer that already arrived is picked
            // up on the first pass.
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            // The sleep lets the client's background thread receive more from the server between
            // looper runs.
            Thread.sleep(20);
        }
        return next;
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks before idling, so a condition that already holds returns at once without running
        // queued work.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer from the stand-in", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static void layOut(RecyclerView list) {
        // Measure specs of 0 are UNSPECIFIED with no size, so the list measures itself freely; the
        // fixed 720 × 2000 layout then binds every row that fits in that height.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
    }

    static String text(android.app.Activity activity, int id) {
        // A missing id throws NullPointerException and a view that isn't a TextView throws
        // ClassCastException, both of which fail the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        // Same lookup as the Activity form, scoped to one row so that equal ids in different rows
        // don't clash.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
