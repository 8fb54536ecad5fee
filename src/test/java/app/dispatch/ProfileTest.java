/*
 * Runs the driver app under Robolectric against a local DispatchServer, from a cold start with a
 * stored session permit through the side menu to the profile page and its subpages. Robolectric
 * never starts activities by itself, so each click is followed by SideMenuTest.nextStarted, which
 * returns the queued Intent, and the activity is then built by hand from it. Saves go over the
 * socket, off the main thread, so the test polls the main looper and the server's recorded lists
 * until the expected state shows or ten seconds pass. The server and the system property naming
 * its URI are set up once per class, before any test restarts the app's client.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import iq.com.amin.karbala.driver.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import launcher.LauncherScreenTest;

import messages.UpdateProfileMessage;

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
 * The profile from the app's start with a kept permit against the stand-in: the side menu's
 * PROFILE shows the driver's items; the vehicle and documents pages open; the work profile opens with the driver's licence; a changed
 * licence is saved through the server (the driver, 235, answered by the profile update, 144) and
 * the page opened again shows it; the user info opens with the driver's account and licence, and a
 * licence and name changed there are saved through the server and shown when the page opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileTest {
    /**
     * One server per class, bound to a port the OS picks (start(0)) and shared by every test here;
     * its recorded lists only grow, so later assertions index them in save order.
     */
    static DispatchServer server;

    /**
     * Publishes the server's URI under WebSocketClient.SERVER_URI_PROPERTY before any test
     * recreates the application's client with onCreate.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops so no later class finds a URI for a stopped server.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void theProfileShowsTheItemsAndSavesAnEditedWorkProfile() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the permit is stored before onCreate runs again below;
        // apply could still be pending at that point.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // Robolectric already ran onCreate once, before the permit existed; the old client is shut
        // down so that rerunning onCreate leaves a single client, started with the permit in
        // place.
        app.client.shutdown();
        app.onCreate();
        // With a permit stored, the launcher is expected to go straight to the main page, which
        // the assertion on the queued Intent checks.
        LauncherScreenTest.launch();
        Intent next = SideMenuTest.nextStarted(app);
        assertEquals(DriverMainActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and can be found.
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();
        // android.R.id.home is the id the toolbar's drawer toggle reports; it only starts the
        // drawer's slide.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = main.findViewById(R.id.side_menu_drawer_layout);
        // Nothing draws frames here, so computeScroll is pumped by hand: 40 rounds of 25 ms move
        // the clock one second in all, enough for the slide to finish.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        // A RecyclerView has no child views until it is measured and laid out; layOut forces that
        // pass.
        SideMenuTest.layOut(header);
        // Header row 0 is Profile, in the order SideMenuTest asserts.
        header.getChildAt(0).performClick();
        Intent profileIntent = SideMenuTest.nextStarted(app);
        assertEquals(DriverProfileActivity.class.getName(), profileIntent.getComponent().getClassName());

        // The profile page shows its title, the driver's company and the items.
        DriverProfileActivity profile = Robolectric.buildActivity(DriverProfileActivity.class, profileIntent).setup().get();
        assertEquals("Profile", ((TextView) profile.findViewById(R.id.driver_profile_page_title)).getText().toString());
        RecyclerView items = profile.findViewById(R.id.driver_profile_items);
        SideMenuTest.layOut(items);
        // The clicks below address rows by index, so this order is what they rely on: 0 user info,
        // 1 work profile, 2 vehicle, 3 documents.
        assertEquals(List.of("User info", "Work profile", "Vehicle", "Documents", "Delete profile"), names(items));
        assertEquals("Karbala City Taxi", ((TextView) profile.findViewById(R.id.driver_profile_company_name)).getText().toString());

        // The vehicle and documents pages open; the documents page shows the driver's documents.
        items.getChildAt(2).performClick();
        Intent vehicleIntent = SideMenuTest.nextStarted(app);
        assertEquals(DriverVehicleInfoActivity.class.getName(), vehicleIntent.getComponent().getClassName());
        DriverVehicleInfoActivity vehicle = Robolectric.buildActivity(DriverVehicleInfoActivity.class, vehicleIntent).setup().get();
        // The profile activity is never paused by the test, so its items list stays attached and
        // clickable after each subpage is backed out of.
        vehicle.onBackPressed();
        items.getChildAt(3).performClick();
        Intent documentsIntent = SideMenuTest.nextStarted(app);
        assertEquals(DocumentsActivity.class.getName(), documentsIntent.getComponent().getClassName());
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class, documentsIntent).setup().get();
        RecyclerView documentRows = documents.findViewById(R.id.documents_list);
        SideMenuTest.layOut(documentRows);
        // The documents the profile asks for, each a row.
        assertEquals(3, documentRows.getChildCount());
        documents.onBackPressed();

        // The work profile opens with the driver's licence.
        DriverWorkProfileActivity work = openWorkProfile(app, items);
        EditText license = work.findViewById(R.id.work_profile_license);
        assertEquals("KRB-2041-778", license.getText().toString());

        // A changed licence goes to the server, which answers with the driver and the profile update.
        OrderChannelController channel = (OrderChannelController) app.screenHost.getComponent();
        AtomicInteger updates = new AtomicInteger();
        // Counts every emission. Taking before after subscribing means only emissions caused by
        // the save end the wait, even if the subject hands over a value on subscribe.
        channel.partySubject.subscribe((io.reactivex.rxjava3.functions.Consumer) details -> updates.incrementAndGet());
        int before = updates.get();
        license.setText("KRB-9000-001");
        // toolbar_button_right acts as the page's save button, as the server-side assertions that
        // follow show.
        work.findViewById(R.id.toolbar_button_right).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        // Idling the main looper runs the callbacks the socket thread posts; the sleep lets
        // network work progress. The deadline turns a lost answer into a failure after ten
        // seconds.
        while (updates.get() == before) {
            assertTrue("no profile update", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Exactly one driver is saved so far; the user info save below must land at index 1.
        assertEquals(1, server.savedDrivers.size());
        assertEquals("KRB-9000-001", server.savedDrivers.get(0).driverLicense);
        assertTrue(server.received.stream().anyMatch(m -> m.getId() == 235));
        // The page finishes itself once the save is answered.
        assertTrue(work.isFinishing());
        // The reopened page below must show this value from driverInfo, not the text left in the
        // closed page's field.
        assertEquals("KRB-9000-001", ((DriverProfile) channel.driverInfo).driverLicense);

        // Opened again, the work profile shows the saved licence.
        DriverWorkProfileActivity again = openWorkProfile(app, items);
        assertEquals("KRB-9000-001", ((EditText) again.findViewById(R.id.work_profile_license)).getText().toString());
        again.onBackPressed();

        // The user info opens with the driver's account and licence; a changed licence is saved
        // through the server and shown when the page opens again.
        UserInfoActivity user = openUserInfo(app, items);
        assertEquals("Ali Hassan", ((EditText) user.findViewById(R.id.user_info_name)).getText().toString());
        assertEquals("driver@example.invalid", ((EditText) user.findViewById(R.id.user_info_email)).getText().toString());
        assertEquals("+9647700000001", ((EditText) user.findViewById(R.id.edit_phone_layout).findViewById(R.id.edit_phone_number)).getText().toString());
        // Phones cannot be edited there: the number is hidden, and its caption with it.
        assertEquals(android.view.View.GONE, user.findViewById(R.id.edit_phone_layout).findViewById(R.id.edit_phone_number_label).getVisibility());
        EditText userLicense = user.findViewById(R.id.user_info_custom_field);
        assertEquals("KRB-9000-001", userLicense.getText().toString());
        // The licence is changed here as well as the name, so both fields travel in the same save.
        userLicense.setText("KRB-9000-002");
        ((EditText) user.findViewById(R.id.user_info_name)).setText("Ali Hassan Kareem");
        user.findViewById(R.id.toolbar_button_right).performClick();
        deadline = System.currentTimeMillis() + 10000;
        // The saved driver, the licence in driverInfo and the name in pendingEvent.fullName may
        // each arrive at a different time, so the loop waits until all three hold.
        while (server.savedDrivers.size() < 2 || !"KRB-9000-002".equals(((DriverProfile) channel.driverInfo).driverLicense)
                || !"Ali Hassan Kareem".equals(channel.pendingEvent.fullName)) {
            assertTrue("no saved driver or account", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("KRB-9000-002", server.savedDrivers.get(1).driverLicense);
        assertEquals("Ali Hassan Kareem", server.savedDrivers.get(1).fullName);
        assertTrue(user.isFinishing());
        // Opened again, the page shows the saved licence and the saved name (the server's account).
        UserInfoActivity userAgain = openUserInfo(app, items);
        assertEquals("KRB-9000-002", ((EditText) userAgain.findViewById(R.id.user_info_custom_field)).getText().toString());
        assertEquals("Ali Hassan Kareem", ((EditText) userAgain.findViewById(R.id.user_info_name)).getText().toString());
        // Closes the client's connection before stopServer stops the server it talks to.
        app.client.shutdown();
    }

    /**
     * Clicks row 0 of a laid-out items list from a live profile page and builds the activity that
     * click starts; fails if the Intent names another class.
     */
    static UserInfoActivity openUserInfo(DriverApplication app, RecyclerView items) throws InterruptedException {
        items.getChildAt(0).performClick();
        Intent intent = SideMenuTest.nextStarted(app);
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
    }

    /**
     * Same pattern with row 1; WorkProfilePhotoTest reuses it to reach the work profile.
     */
    static DriverWorkProfileActivity openWorkProfile(DriverApplication app, RecyclerView items) throws InterruptedException {
        items.getChildAt(1).performClick();
        Intent intent = SideMenuTest.nextStarted(app);
        assertEquals(DriverWorkProfileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DriverWorkProfileActivity.class, intent).setup().get();
    }

    /**
     * Reads driver_profile_item_name from each bound child in order. Only rows inside the laid-out
     * area are children, so the list must go through layOut first.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.driver_profile_item_name)).getText().toString());
        }
        return names;
    }
}
