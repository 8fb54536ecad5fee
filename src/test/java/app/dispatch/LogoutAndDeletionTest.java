/*
 * Runs the driver app in Robolectric against a DispatchServer started for the class, beginning
 * from a permit already written to the session preferences. startSignedIn recreates the app and
 * its launcher, and openProfile walks the side menu to the profile page. Each step reads the page
 * Robolectric recorded as started next. waitFor polls the main looper while the server answers on
 * its own threads. The tests then check both what the server received and what the app keeps or
 * shows.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import app.messages2.ConnectionState;
import app.handlers.BaseController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.obvabex.ObvaBexActivity;
import com.lanviren.taxi.android.presentation.obvabex.ObvaBexConfirmationActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import iq.com.amin.karbala.driver.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.LogoutRequest;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * Logging out and deleting the account from the profile page, from the app's start with a kept
 * permit against the stand-in, as the driver taps them: log out on the user info page (confirmed),
 * the profile's last item for the deletion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LogoutAndDeletionTest {
    /**
     * Shared by both tests and the static helpers. It records every message it gets in received,
     * counts deletions, and refuses deletions while deletionRefusal is set.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is started with port 0 and its uri() is read only after start. That URI is
        // then published under WebSocketClient.SERVER_URI_PROPERTY before any test recreates the
        // app.
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps later test classes in the same JVM from picking up this
        // server's address after it stops.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void loggingOutSendsTheLogoutDropsThePermitAndShowsTheLauncher() throws Exception {
        DriverApplication app = startSignedIn();
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, SideMenuTest.nextStarted(app)).setup().get();
        // The driver goes online first: logging out takes the driver offline before the session ends.
        main.statusSwitchController.statusSwitch.performClick();
        // The click only sends the request; the wait lets the reply arrive and move the order
        // channel's status away from OFFLINE.
        waitFor(() -> app.component.orderChannel.status != ConnectionState.OFFLINE);

        DriverProfileActivity profile = openProfile(app, main);
        // The user info page's log out asks for confirmation; yes logs out.
        RecyclerView items = profile.findViewById(R.id.driver_profile_items);
        SideMenuTest.layOut(items);
        // Child 0 exists only after layOut, because a RecyclerView adds no children before a
        // layout pass.
        items.getChildAt(0).performClick();
        Intent userPage = SideMenuTest.nextStarted(app);
        assertEquals(UserInfoActivity.class.getName(), userPage.getComponent().getClassName());
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, userPage).setup().get();
        user.findViewById(R.id.user_info_logout).performClick();
        ShadowLooper.idleMainLooper();
        // This confirmation is an androidx AlertDialog, so it is read through ShadowDialog rather
        // than ShadowAlertDialog, which the deletion test uses for the platform dialog.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.received.stream().anyMatch(m -> m instanceof LogoutRequest));
        LogoutRequest logout = (LogoutRequest) server.received.stream().filter(m -> m instanceof LogoutRequest).findFirst().get();
        // 1001 is the permit startSignedIn wrote, so the logout must carry the same id back to the
        // server.
        assertEquals(1001L, logout.authPermitId.id.longValue());
        // 0 is also the default passed to getLong, so the wait ends whether the key is removed or
        // set to 0.
        waitFor(() -> app.getSharedPreferences("session", Context.MODE_PRIVATE).getLong("auth_permit", 0L) == 0L);
        Intent launcher = SideMenuTest.nextStarted(app);
        assertEquals(DriverLauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertFalse(app.pluginsStarted);
        app.client.shutdown();
    }

    @Test
    public void aRefusedDeletionShowsItsReasonAndADoneOneEndsTheSession() throws Exception {
        DriverApplication app = startSignedIn();
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, SideMenuTest.nextStarted(app)).setup().get();
        DriverProfileActivity profile = openProfile(app, main);

        // The profile's last item opens the confirmation page, which shows a code to type.
        RecyclerView items = profile.findViewById(R.id.driver_profile_items);
        SideMenuTest.layOut(items);
        // Index 4 is the fifth child, the profile's last item once the list is laid out.
        items.getChildAt(4).performClick();
        Intent confirmation = SideMenuTest.nextStarted(app);
        assertEquals(ObvaBexConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        ObvaBexConfirmationActivity confirm = Robolectric.buildActivity(ObvaBexConfirmationActivity.class, confirmation).setup().get();
        String code = ((TextView) confirm.findViewById(R.id.profile_deletion_verification_code_text)).getText().toString();
        assertEquals(4, code.length());
        Button confirmButton = confirm.findViewById(R.id.profile_deletion_confirm_button);
        assertEquals("Confirm", confirmButton.getText().toString());
        // A wrong code keeps confirm off; the shown one turns it on and opens the deletion page.
        EditText input = confirm.findViewById(R.id.profile_deletion_verification_code_input);
        // Picks a wrong code that never equals the shown one: 1111 if the shown code is 0000,
        // otherwise 0000.
        input.setText("0000".equals(code) ? "1111" : "0000");
        assertFalse(confirmButton.isEnabled());
        input.setText(code);
        assertTrue(confirmButton.isEnabled());
        confirmButton.performClick();
        Intent deletionPage = SideMenuTest.nextStarted(app);
        assertEquals(ObvaBexActivity.class.getName(), deletionPage.getComponent().getClassName());
        ObvaBexActivity deletion = Robolectric.buildActivity(ObvaBexActivity.class, deletionPage).setup().get();
        Button delete = deletion.findViewById(R.id.profile_deletion_delete_button);
        assertEquals("Delete profile", delete.getText().toString());

        // The stand-in refuses: the driver has active orders, which the page says.
        server.deletionRefusal = "HAS_ACTIVE_ORDERS";
        // The refusal is set before the click so that the server refuses this request.
        delete.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The counter shows the request reached the server; the dialog alone would not prove that.
        assertEquals(1, server.deletions.get());
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have active orders. Finish them first.", shadowOf(refused).getMessage().toString());
        // After a refusal the progress view is hidden again and the permit is kept, so the driver
        // stays signed in.
        assertEquals(View.GONE, deletion.findViewById(R.id.profile_deletion_progress).getVisibility());
        assertTrue(app.getSharedPreferences("session", Context.MODE_PRIVATE).getLong("auth_permit", 0L) != 0L);

        // Done: the account is deleted and the session ends, the permit is dropped and the launcher
        // shows.
        server.deletionRefusal = null;
        delete.performClick();
        waitFor(() -> app.getSharedPreferences("session", Context.MODE_PRIVATE).getLong("auth_permit", 0L) == 0L);
        // The same button was pressed a second time, so the server has now counted two deletion
        // requests.
        assertEquals(2, server.deletions.get());
        Intent launcher = SideMenuTest.nextStarted(app);
        assertEquals(DriverLauncherActivity.class.getName(), launcher.getComponent().getClassName());
        app.client.shutdown();
    }

    /**
     * commit writes the permit synchronously, so the onCreate that follows sees it. The old client
     * is shut down before onCreate runs again, and LauncherScreenTest.launch starts the launcher
     * whose flow opens the main page.
     */
    static DriverApplication startSignedIn() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        return app;
    }

    /**
     * Reaches the profile page from the main page through the side menu's first header item. It
     * also checks that a ProfilePresenter is registered in BaseController.started under the
     * intent's controller_id, where -1 means the extra is missing.
     */
    static DriverProfileActivity openProfile(DriverApplication app, DriverMainActivity main) throws Exception {
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = main.findViewById(R.id.side_menu_drawer_layout);
        // The drawer's slide is advanced by hand, 40 steps of 25 ms or one second of looper time,
        // with computeScroll called each step because no drawing drives the drawer's scroller.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        SideMenuTest.layOut(header);
        header.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverProfileActivity.class.getName(), page.getComponent().getClassName());
        ProfilePresenter profile = (ProfilePresenter) BaseController.started.get(page.getIntExtra("controller_id", -1));
        assertNotNull(profile);
        return Robolectric.buildActivity(DriverProfileActivity.class, page).setup().get();
    }

    /**
     * Polls for up to 10 seconds of wall-clock time. Each turn runs pending main-looper work and
     * then sleeps 20 ms so server replies on other threads can arrive. The condition is checked
     * before the first idle, so one already true returns at once.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
