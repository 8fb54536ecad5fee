/*
 * Checks the settings page reached from the main page's side menu: its entries, two of its
 * subpages, and a payment-channel change sent to the DispatchServer and reflected in both the
 * server's data and the app's controller. The start follows ProfileTest: a committed session
 * permit, a restarted client, the launcher, and the drawer slid open by pumping computeScroll.
 * Pages are opened from the Intent each click queues and built by hand with Robolectric. The only
 * asynchronous step, the channel save, is awaited by polling the main looper until the page
 * finishes.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.PaymentChannel;
import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.DriverSettingsActivity;
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;

import iq.com.amin.karbala.driver.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import launcher.LauncherScreenTest;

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
 * The settings page from the main page's side menu, from the app's start with a kept permit
 * against the stand-in: it lists its entries from the driver's profile and the device's background
 * restrictions; subscription details and background restrictions show theirs; a change of the
 * payment channels is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsTest {
    /**
     * Shared by the class and bound to an OS-chosen port; savedProfiles is read at index 0, so one
     * save per class is assumed.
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
    public void settingsListsItsEntriesAndKeepsAChannelChange() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Committed synchronously so the permit is in place before onCreate below.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // Drops the client from Robolectric's first onCreate, which ran before the permit was
        // stored, so the rerun starts a single client with it.
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent next = SideMenuTest.nextStarted(app);
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = main.findViewById(R.id.side_menu_drawer_layout);
        // The drawer slides only as computeScroll is called; 40 steps of 25 ms cover one second of
        // animation.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        SideMenuTest.layOut(header);
        // Header row 5 is Settings, in the order SideMenuTest asserts.
        header.getChildAt(5).performClick();
        ShadowLooper.idleMainLooper();
        // Read right after one idle instead of through SideMenuTest.nextStarted, so the click must
        // queue its start within that idle; the subpage clicks below rely on the same.
        Intent settingsPage = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverSettingsActivity.class.getName(), settingsPage.getComponent().getClassName());
        DriverSettingsActivity settings = Robolectric.buildActivity(DriverSettingsActivity.class, settingsPage).setup().get();
        assertEquals("Settings", settings.getToolbar().getTitle().toString());
        RecyclerView items = settings.findViewById(R.id.items_list);
        SideMenuTest.layOut(items);
        // The device (Robolectric's) optimises the app's battery use: a background restriction.
        assertEquals(List.of("Subscription details", "Channels", "Background restrictions"), names(items));

        // Row 2 of the asserted list is Background restrictions.
        items.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Intent restrictionsPage = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverBackgroundRestrictionsActivity.class.getName(), restrictionsPage.getComponent().getClassName());
        DriverBackgroundRestrictionsActivity restrictions =
                Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class, restrictionsPage).setup().get();
        RecyclerView restrictionList = restrictions.findViewById(R.id.restrictions_list);
        SideMenuTest.layOut(restrictionList);
        assertEquals("Battery optimisation is on for the app",
                ((TextView) restrictionList.getChildAt(0).findViewById(R.id.restriction_name)).getText().toString());

        // The subscription details show the profile's subscription (active in the stand-in's data).
        items.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent subscriptionPage = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverSubscriptionDetailsActivity.class.getName(), subscriptionPage.getComponent().getClassName());
        DriverSubscriptionDetailsActivity subscription =
                Robolectric.buildActivity(DriverSubscriptionDetailsActivity.class, subscriptionPage).setup().get();
        assertEquals("Active", ((TextView) subscription.findViewById(R.id.subscription_details_first_level)).getText().toString());

        // Channels lists the payment channels with the profile's (BY_CARD) checked; a change is
        // saved with the profile, which the stand-in keeps and answers.
        items.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent channelsPage = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverSelectChannelsActivity.class.getName(), channelsPage.getComponent().getClassName());
        DriverSelectChannelsActivity channels = Robolectric.buildActivity(DriverSelectChannelsActivity.class, channelsPage).setup().get();
        RecyclerView channelList = channels.findViewById(R.id.select_channels_list);
        SideMenuTest.layOut(channelList);
        // One row per PaymentChannel value. Row 0 is BY_CARD and row 2 BY_PIX, as the saved list
        // asserted below confirms.
        assertEquals(PaymentChannel.values().length, channelList.getChildCount());
        CheckBox card = channelList.getChildAt(0).findViewById(R.id.select_channels_item_checkbox);
        CheckBox pix = channelList.getChildAt(2).findViewById(R.id.select_channels_item_checkbox);
        assertTrue(card.isChecked());
        assertFalse(pix.isChecked());
        // Checks BY_PIX; BY_CARD stays checked, so the selection becomes [BY_CARD] plus BY_PIX.
        pix.performClick();
        channels.findViewById(R.id.select_channels_save_button).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        // The page finishing is the sign that the save was answered; the ten-second deadline makes
        // a lost answer fail.
        while (!channels.isFinishing()) {
            assertTrue("no answer to the save", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The saved list keeps row order: BY_CARD from row 0, then BY_PIX from row 2.
        assertEquals(List.of(PaymentChannel.BY_CARD, PaymentChannel.BY_PIX), server.savedProfiles.get(0).channels);
        // The server's data holds the channels as enum names joined by commas.
        assertEquals("BY_CARD,BY_PIX", server.data.getProperty("profile.channels"));
        // The app's controller applied the answer as well, so its profile shows the same two
        // channels.
        assertEquals(List.of(PaymentChannel.BY_CARD, PaymentChannel.BY_PIX),
                ((DriverProfile2) ((OrderChannelController) app.screenHost.getComponent()).profile).channels);
        app.client.shutdown();
    }

    /**
     * Settings rows use the same driver_profile_item_name view id as the profile's rows; only
     * laid-out, bound rows are read.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.driver_profile_item_name)).getText().toString());
        }
        return names;
    }
}
