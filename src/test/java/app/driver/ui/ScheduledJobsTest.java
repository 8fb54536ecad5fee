/*
 * Covers the scheduled jobs screens from a start with a kept permit, against a DispatchServer
 * started anew for every test. openList restarts the app and walks the launcher, the main page and
 * the list through the started-intent queue, returning once the server has received exactly one
 * ScheduledJobsMessage. The tests read the list through listOf, which lays it out at a fixed size,
 * and count the server's received messages by type with received. await idles the main looper
 * before each check, so answers posted back from the connection are applied before the condition
 * is read.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.messages2.OrderDetails;
import app.messages2.OrderSendRequest;
import app.messages2.OrderStatus;
import app.messages2.ScheduledJobsMessage;
import app.scheduled.ScheduledJobPresenter;
import app.scheduled.ScheduledJobsPresenter;
import app.websocket.WebSocketClient;

import com.google.android.material.tabs.TabLayout;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;

import iq.com.amin.karbala.driver.R;

import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import protocol.Message;

import standin.DispatchServer;

/**
 * The app started with a kept permit, against the stand-in server: the main page's scheduled
 * button opens the scheduled jobs list, which asks the server for the jobs (955) and shows the
 * stand-in's jobs in their tabs; a tapped job opens its page with its detail, whose accept goes to
 * the server (401, ASSIGNED) and whose answer the page shows; the list then tracks the job in its
 * Accepted tab and shows the future-order dialog, whose "View order" opens the job's page again; a
 * list without jobs shows its empty text, and its "receive jobs when offline" switch changes the
 * driver's setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScheduledJobsTest {
    /**
     * Fresh for each test, so received counts only the requests the current test causes.
     */
    DispatchServer server;
    /**
     * Assigned by openList; stopServer's shutdown depends on it having run.
     */
    DriverApplication app;

    @Before
    public void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @After
    public void stopServer() {
        app.client.shutdown();
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    /**
     * The looper is idled before the condition is read, so a condition met by queued work passes
     * on the first pass; fails with the given message after 10 seconds.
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
     * Counts received messages of the given type or any subclass, since isInstance matches both.
     */
    int received(Class<?> type) {
        int count = 0;
        for (Message message : server.received) {
            if (type.isInstance(message)) {
                count++;
            }
        }
        return count;
    }

    Intent next(String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Takes the first started activity whatever its class, so callers check the class
        // themselves; the assignment inside the lambda keeps the intent that was found.
        await(what, () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** From the start with a kept permit to the scheduled jobs list, opened by the main page's button. */
    DriverScheduledJobsActivity openList() throws Exception {
        // The earlier client is shut and the permit written before onCreate reruns the start.
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent main = next("main page not opened");
        assertEquals(DriverMainActivity.class.getName(), main.getComponent().getClassName());
        DriverMainActivity page = Robolectric.buildActivity(DriverMainActivity.class, main).setup().get();
        page.findViewById(R.id.main_scheduled_container).performClick();
        Intent list = next("scheduled jobs not opened");
        assertEquals(DriverScheduledJobsActivity.class.getName(), list.getComponent().getClassName());
        DriverScheduledJobsActivity jobs = Robolectric.buildActivity(DriverScheduledJobsActivity.class, list).setup().get();
        // Waiting for exactly one, not at least one, also checks that opening the list asks for
        // the jobs only once.
        await("scheduled jobs not asked for", () -> received(ScheduledJobsMessage.class) == 1);
        return jobs;
    }

    static RecyclerView listOf(DriverScheduledJobsActivity jobs) {
        RecyclerView list = jobs.findViewById(R.id.scheduled_jobs_recycler_view);
        // Exact 480 by 1600 specs fix the size, and each call lays the list out again so its
        // children reflect the adapter's current items.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void theScheduledButtonListsTheJobsInTheirTabsAndAJobIsAcceptedOnItsPage() throws Exception {
        // A job the data gives no surge (none) is listed too.
        server.data.remove("order.5102.surge");
        DriverScheduledJobsActivity jobs = openList();
        RecyclerView list = listOf(jobs);
        // listOf is called inside the wait so each poll lays the list out again.
        await("scheduled jobs not shown", () -> listOf(jobs).getAdapter().getItemCount() == 2);
        TabLayout tabs = jobs.findViewById(R.id.scheduled_jobs_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Open", tabs.t.get(0).view.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, jobs.findViewById(R.id.scheduled_jobs_no_elements_text).getVisibility());
        // The first job's row: its pickup and drop-off as the stand-in's data has them, its fare as
        // every other page formats it.
        View row = list.getChildAt(0);
        assertNotNull(row);
        assertEquals("32.6171, 44.0301", ((TextView) row.findViewById(R.id.scheduled_jobs_item_pickup_line1)).getText().toString());
        assertEquals("32.589, 44.015", ((TextView) row.findViewById(R.id.scheduled_jobs_item_dropOff_line1)).getText().toString());
        assertEquals("150.00 IQD", ((TextView) row.findViewById(R.id.scheduled_jobs_item_pickup_line2)).getText().toString());
        // The time-left field shows the same text as the time field.
        assertEquals(((TextView) row.findViewById(R.id.scheduled_jobs_item_time_left)).getText().toString(),
                ((TextView) row.findViewById(R.id.scheduled_jobs_item_time)).getText().toString());
        // The accepted tab has none yet: the empty text shows.
        tabs.h(tabs.t.get(1));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, jobs.findViewById(R.id.scheduled_jobs_no_elements_text).getVisibility());
        tabs.h(tabs.t.get(0));
        // Back on the first tab, both jobs are listed again.
        assertEquals(2, listOf(jobs).getAdapter().getItemCount());

        // Tapping the job opens its page with its detail.
        listOf(jobs).getChildAt(0).performClick();
        Intent detail = next("job page not opened");
        assertEquals(DriverScheduledJobActivity.class.getName(), detail.getComponent().getClassName());
        DriverScheduledJobActivity job = Robolectric.buildActivity(DriverScheduledJobActivity.class, detail).setup().get();
        // The presenter's trip carries the tapped job's order id.
        ScheduledJobPresenter presenter = (ScheduledJobPresenter) job.getPresenter();
        assertEquals(5101L, (long) presenter.trip.getOrderId().id);
        assertEquals("Scheduled job 5101", job.titleView.view.getText().toString());
        assertEquals("Waiting for a driver", job.subtitleView.view.getText().toString());
        assertEquals("32.6171, 44.0301", job.pickupView.view.getText().toString());
        assertEquals("32.589, 44.015", job.destinationView.view.getText().toString());
        assertEquals("150.00 IQD", ((TextView) job.findViewById(R.id.driver_scheduled_job_cost)).getText().toString());
        assertTrue(job.distanceView.view.getText().toString().endsWith(" km"));
        assertEquals(2, job.addressesAdapter.getItemCount());
        assertEquals(View.VISIBLE, job.acceptButton.targetView.getVisibility());
        assertEquals(View.VISIBLE, job.declineButton.view.getVisibility());
        assertEquals("Decline", job.declineButton.view.getText().toString());

        // Accepting sends the accept of the job's order, and the page shows the order the server
        // answers with: accepted, nothing left to accept.
        job.acceptButton.targetView.performClick();
        await("accept not sent", () -> received(OrderSendRequest.class) == 1);
        // Keeps the last OrderSendRequest found; with the count at one it is the only one.
        OrderSendRequest accept = null;
        for (Message message : server.received) {
            if (message instanceof OrderSendRequest) {
                accept = (OrderSendRequest) message;
            }
        }
        assertEquals(5101L, (long) accept.orderId.id);
        assertEquals(OrderStatus.ASSIGNED, accept.status);
        // Waits on the trip's status, which changes when the answer comes back, not on the click
        // itself.
        await("accepted job not shown", () -> presenter.trip.getStatus() == OrderStatus.ASSIGNED);
        assertEquals("Accepted", job.subtitleView.view.getText().toString());
        assertEquals(View.GONE, job.acceptButton.targetView.getVisibility());
        assertEquals(View.GONE, job.declineButton.view.getVisibility());

        // The list tracks the accepted job and shows it in the Accepted tab; the future-order
        // dialog tells of it on the list's page, and its "View order" opens the job's page again.
        ScheduledJobsPresenter lister = (ScheduledJobsPresenter) jobs.getPresenter();
        // The list's trip registry is keyed by trip, and the same trip object the job page holds
        // has to appear in it.
        await("accepted job not tracked", () -> lister.tripRegistry.entries.containsKey(presenter.trip));
        tabs.h(tabs.t.get(1));
        assertEquals(1, listOf(jobs).getAdapter().getItemCount());
        ScheduledJobsTabsHolder holder = (ScheduledJobsTabsHolder) jobs.getViewModel();
        // The view holder keeps its dialogs by name, and this one is looked up by its key.
        AlertDialog dialog = holder.dialogs.get("futureOrderCreatedDialog");
        assertTrue(dialog.isShowing());
        assertEquals("A scheduled order has been assigned to you.", shadowOf(dialog).getMessage().toString());
        assertEquals("View order", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button starts the job's page again, for the same order id.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent again = next("job page not opened again");
        DriverScheduledJobActivity reopened = Robolectric.buildActivity(DriverScheduledJobActivity.class, again).setup().get();
        assertEquals(5101L, (long) ((ScheduledJobPresenter) reopened.getPresenter()).trip.getOrderId().id);
    }

    @Test
    public void aListWithoutJobsShowsTheEmptyText() throws Exception {
        // Makes the server answer the jobs request with none.
        server.noScheduledJobs = true;
        DriverScheduledJobsActivity jobs = openList();
        await("empty text not shown", () ->
                jobs.findViewById(R.id.scheduled_jobs_no_elements_text).getVisibility() == View.VISIBLE
                        && ((app.scheduled.ScheduledJobsPresenter) jobs.getPresenter()).jobs != null);
        assertEquals(0, listOf(jobs).getAdapter().getItemCount());
        assertEquals(View.GONE, jobs.findViewById(R.id.scheduled_jobs_recycler_view).getVisibility());
        // With no rows, scrolling is turned off.
        assertFalse(jobs.isScrollEnabled());

        // The "receive jobs when offline" switch shows the driver's setting; switched on, the
        // setting is kept and sent to the server (1147).
        androidx.appcompat.widget.SwitchCompat offline = jobs.findViewById(R.id.scheduled_jobs_receive_jobs_when_offline);
        assertFalse(offline.isChecked());
        // The count before the click, so the wait looks for exactly one more settings message.
        int sent = received(app.messages2.DriverSettings.class);
        offline.performClick();
        await("settings not sent", () -> received(app.messages2.DriverSettings.class) == sent + 1);
        // The presenter's session is the order channel, whose driverSettings keep the flag that
        // was sent.
        app.handler.OrderChannelController channel = (app.handler.OrderChannelController)
                ((app.scheduled.ScheduledJobsPresenter) jobs.getPresenter()).session();
        assertTrue(((app.messages2.DriverSettings) channel.driverSettings).preordersWhenOffline);
    }
}
