/*
 * Checks the main page's side menu after a cold start with a stored permit against a
 * DispatchServer: the drawer opens, both item lists show their titles, and Get in touch, Profile
 * and Feedback each open their page. Pages that work through a controller get it from
 * BaseController.started, keyed by the controller_id the Intent carries. The feedback flow checks
 * that the topics page is opened over the details page, that both share one controller, and that a
 * sent feedback reaches the server. Also holds nextStarted, layOut and titles, which the other
 * tests in this package reuse.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackController;
import app.handlers.BaseController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import iq.com.amin.karbala.driver.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import launcher.LauncherScreenTest;

import messages.FeedbackTopic;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The main page's side menu, from the app's start with a kept permit against the stand-in: the
 * toolbar's toggle opens the drawer, which shows the menu's items; a tapped item opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SideMenuTest {
    /**
     * One server per class on an OS-chosen port; feedbacks is read at index 0, so one sent
     * feedback per class is assumed.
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
    public void theDrawerShowsTheItemsAndEachOpensItsPage() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Committed synchronously so the permit is stored before onCreate is run again.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // Shuts down the client from Robolectric's first onCreate, which ran without a permit, so
        // the rerun leaves one client.
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent next = nextStarted(app);
        assertEquals(DriverMainActivity.class.getName(), next.getComponent().getClassName());
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();

        // The toolbar's drawer toggle opens the drawer.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = main.findViewById(R.id.side_menu_drawer_layout);
        // The drawer slides in as it is drawn (computeScroll), which nothing does here.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Header and footer are two separate lists, and each needs its own layout pass before its
        // children exist.
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        RecyclerView footer = main.findViewById(R.id.side_menu_footer_items);
        layOut(header);
        layOut(footer);
        // The stand-in's profile asks for a document the driver lacks.
        assertEquals(List.of("Profile", "Documents missing", "Driver ladder", "Credit", "Recent jobs", "Settings"), titles(header));
        assertEquals(List.of("Feedback", "Get in touch"), titles(footer));

        // A tapped item opens its page with the controller its request made.
        footer.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Taken right after one idle, so the click must queue its start within it.
        Intent touch = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(GetInTouchActivity.class.getName(), touch.getComponent().getClassName());
        // A missing extra yields -1, which is expected to find no controller, so the assertion
        // also proves the extra was set.
        assertNotNull(BaseController.started.get(touch.getIntExtra("controller_id", -1)));
        // The page lists the support's phone and e-mail that came with the profile; a tap on the
        // phone asks to confirm the call.
        GetInTouchActivity page = Robolectric.buildActivity(GetInTouchActivity.class, touch).setup().get();
        android.view.ViewGroup contacts = page.findViewById(R.id.get_in_touch_contacts);
        assertEquals(2, contacts.getChildCount());
        assertEquals("+9647801234567", ((TextView) contacts.getChildAt(0)).getText().toString());
        assertEquals("support@example.invalid", ((TextView) contacts.getChildAt(1)).getText().toString());
        // Nothing loads there: the progress and error texts are hidden.
        assertFalse(page.findViewById(R.id.get_in_touch_progress).isShown() || page.findViewById(R.id.get_in_touch_error).isShown());
        contacts.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the call confirmation; only its message is checked, not its
        // buttons.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("+9647801234567"));
        // Header row 0 opens the profile page; only the class of the started page is checked.
        header.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent profile = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverProfileActivity.class.getName(), profile.getComponent().getClassName());

        // Feedback opens its details page with its controller, which has the topic picked first
        // on the topics page over it; typed details alone do not enable send; back ends it.
        footer.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent feedback = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(FeedbackDetailsActivity.class.getName(), feedback.getComponent().getClassName());
        // The cast fails with ClassCastException if the Feedback item started another kind of
        // controller.
        FeedbackController controller = (FeedbackController) BaseController.started.get(feedback.getIntExtra("controller_id", -1));
        assertNotNull(controller);
        FeedbackDetailsActivity details = Robolectric.buildActivity(FeedbackDetailsActivity.class, feedback).setup().get();
        assertEquals("Feedback", ((TextView) details.findViewById(R.id.feedback_details_page_title)).getText().toString());
        // The details page starts the topics page itself during setup, so that Intent is queued on
        // the details activity, not on the application.
        Intent topicsPage = shadowOf(details).getNextStartedActivity();
        assertEquals(FeedbackTopicsActivity.class.getName(), topicsPage.getComponent().getClassName());
        // Different defaults, -1 and -2, stop a missing extra on both Intents from passing as
        // equal ids.
        assertEquals(feedback.getIntExtra("controller_id", -1), topicsPage.getIntExtra("controller_id", -2));
        FeedbackTopicsActivity topics = Robolectric.buildActivity(FeedbackTopicsActivity.class, topicsPage).setup().get();
        assertEquals("Choose a topic", ((TextView) topics.findViewById(R.id.feedback_topics_page_title)).getText().toString());
        RecyclerView topicList = topics.findViewById(R.id.feedback_topics_items_list);
        layOut(topicList);
        assertEquals(FeedbackTopic.values().length, topicList.getChildCount());
        assertEquals("Orders", ((TextView) topicList.getChildAt(1).findViewById(R.id.feedback_topic_item_text)).getText().toString());
        ((EditText) details.findViewById(R.id.feedback_details_edit)).setText("The map froze");
        // Text typed into the details field is written through to controller.details at once.
        assertEquals("The map froze", controller.details);
        // Send stays disabled while no topic is picked, even with details typed.
        assertFalse(details.findViewById(R.id.feedback_details_send_button).isEnabled());
        // Backing out of the topics page without a pick ends both pages.
        topics.onBackPressed();
        assertTrue(topics.isFinishing());
        assertTrue(details.isFinishing());

        // Opened again: a picked topic and written details enable send; the feedback reaches the
        // server and the page says it was sent.
        footer.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        feedback = shadowOf((Application) app).getNextStartedActivity();
        details = Robolectric.buildActivity(FeedbackDetailsActivity.class, feedback).setup().get();
        // A fresh pair of pages on a second controller; the earlier ones are finished.
        topics = Robolectric.buildActivity(FeedbackTopicsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        topicList = topics.findViewById(R.id.feedback_topics_items_list);
        layOut(topicList);
        // Row 1 is ORDERS ("Orders" asserted above); picking a topic closes the topics page.
        topicList.getChildAt(1).performClick();
        assertTrue(topics.isFinishing());
        ((EditText) details.findViewById(R.id.feedback_details_edit)).setText("The map froze");
        assertTrue(details.findViewById(R.id.feedback_details_send_button).isEnabled());
        // The call confirmation is still the latest dialog; keeping a reference lets the loop tell
        // when a new dialog appears.
        android.app.AlertDialog callDialog = ShadowAlertDialog.getLatestAlertDialog();
        details.findViewById(R.id.feedback_details_send_button).performClick();
        long deadline = System.currentTimeMillis() + 5000;
        // Waits until the server holds the feedback and a dialog other than the call confirmation
        // is shown, with a five-second deadline.
        while (server.feedbacks.isEmpty() || ShadowAlertDialog.getLatestAlertDialog() == callDialog) {
            assertTrue("feedback not sent", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(FeedbackTopic.ORDERS, server.feedbacks.get(0).topic);
        assertEquals("The map froze", server.feedbacks.get(0).text);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        app.client.shutdown();
    }

    /**
     * Idles the main looper and takes the oldest queued Intent, retrying every 20 ms for up to ten
     * seconds. Each call consumes one Intent, so callers must take every start in order or a later
     * call returns a stale one.
     */
    static Intent nextStarted(DriverApplication app) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null) {
            assertTrue("main page not opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            Thread.sleep(20);
        }
        return next;
    }

    static void layOut(RecyclerView list) {
        // Zero measure specs mean UNSPECIFIED. The fixed 720 by 2000 layout then decides which
        // rows get bound; a row past 2000 pixels would not be a child.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
    }

    /**
     * Reads side_menu_item_title from each bound child, in display order.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.side_menu_item_title)).getText().toString());
        }
        return titles;
    }
}
