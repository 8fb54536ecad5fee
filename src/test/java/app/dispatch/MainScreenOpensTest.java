/*
 * Recreates the app twice in one test against a DispatchServer started for the class. The first
 * run has no permit and nothing should open after the launcher; the second has one, and the main
 * page must open once the session is ready. The page built from that intent is then inspected
 * through its presenter, the session's location tracking, the map's driver location layer and the
 * location permission flow.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.animation.GestureMode;
import app.driver.events.TripStage;
import app.gmap.GoogleMapSurface;
import app.messages2.ConnectionState;
import app.permissions.PermissionHelper;
import app.route.DriverLocationController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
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

import vl.DriverMapPresenter;

/**
 * The app started with a kept permit, against the stand-in server: once the session is ready the
 * trip flow opens the main page by itself, which shows its main controller's view of the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenOpensTest {
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class with port 0; the resulting uri() is published under
        // WebSocketClient.SERVER_URI_PROPERTY before the app is recreated.
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared so later test classes do not see this server's address.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Test
    public void mainScreenOpensWhenTheSessionOfAKeptPermitIsReady() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Started with no permit, the app shows its launcher and opens nothing by itself.
        LauncherScreenTest.launch();
        ShadowLooper.idleMainLooper();
        // This needs the preferences to hold no permit at this point; with none, nothing follows
        // the launcher.
        assertNull(shadowOf((Application) app).getNextStartedActivity());
        // The first client is shut down before onCreate runs again with the permit.
        app.client.shutdown();

        // Started again with a kept permit: the launcher, then the main page once the session is ready.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent next = null;
        // Polls for up to 10 seconds, idling the main looper each turn so the launcher's flow can
        // start the next page once the server's replies arrive.
        long deadline = System.currentTimeMillis() + 10000;
        while (next == null) {
            assertTrue("main page not opened", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            next = shadowOf((Application) app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(DriverMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Boolean.TRUE, app.component.orderChannel.reconnectSubject.getValue());
        assertEquals(TripStage.MAIN, app.tripFlow.tripStage);

        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();
        DriverMainPresenter presenter = (DriverMainPresenter) main.getPresenter();
        // The activity does not build its own presenter: it uses the trip flow's, which is bound
        // to this page as its view and already started.
        assertSame(app.tripFlow.presenter, presenter);
        assertSame(main, presenter.view);
        assertTrue(presenter.started);
        // The session is ready (no progress) and the driver is offline.
        assertEquals(View.GONE, main.findViewById(R.id.toolbarProgressBar).getVisibility());
        assertFalse(main.statusSwitchController.statusSwitch.isChecked());
        assertNotNull(presenter.sessionState);

        // The presenter is the first commit's location screen: its location check follows the
        // driver's status on the session (offline: the driver does not work, nothing is asked for)
        // and the page's permission requests are its own.
        assertTrue(presenter instanceof LocationAwareScreen);
        // The navigator shares the app component's order channel, and the tracker mirrors its
        // OFFLINE status, neither working nor active.
        assertSame(app.component.orderChannel, presenter.navigator.config.channel);
        assertEquals(ConnectionState.OFFLINE, presenter.locationTracker.status);
        assertFalse(presenter.locationTracker.working);
        assertFalse(presenter.locationTracker.active);
        // The permission helper is the activity's own permissionManager, so location requests go
        // through this page.
        assertSame(main.permissionManager, presenter.locationPermissionHelper);
        assertFalse(presenter.isDialogShown());

        // The page's map has the driver's location layer, whose overlays are drawn on the map.
        DriverMapPresenter map = (DriverMapPresenter) main.mapFragment.getPresenter();
        DriverLocationController layer = map.driverLocation;
        assertTrue(map.layers.contains(layer));
        GoogleMapSurface surface = (GoogleMapSurface) map.map;
        assertNotNull(surface);
        assertTrue(layer.overlayHost.surfaces.contains(surface));
        // Every overlay of the layer has one marker on the surface, and the working radius marker
        // is stored under its own id.
        assertEquals(layer.overlayHost.overlays.size(), surface.markerManager.size());
        assertSame(layer.workingRadiusRoute.marker, surface.markerManager.get(layer.workingRadiusRoute.marker.id));
        // Without the location permission the layer waits; a tap on the my-location button reaches
        // the layer (onToggleRequested), which asks for the location, and once it is granted the
        // layer follows the driver again.
        assertEquals(GestureMode.DISABLED, layer.mode);
        main.findViewById(R.id.main_my_location).performClick();
        // The tap turns following on at once, but the layer stays DISABLED until permission is
        // granted.
        assertTrue(map.followsLocation);
        assertEquals(GestureMode.DISABLED, layer.mode);
        assertEquals(PermissionHelper.REQUEST_CODE, shadowOf(main).getLastRequestedPermission().requestCode);
        // Robolectric does not answer a permission request by itself. The permission is granted on
        // the shadow application first, then the result is delivered to the activity directly.
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(GestureMode.ORDINARY, layer.mode);
        // The client is shut down so it does not outlive this test.
        app.client.shutdown();
    }
}
