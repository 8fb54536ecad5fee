/*
 * Checks the work profile's photo flow: change photo opens a chooser, the camera option starts an
 * image capture for a result, the returned bitmap is shown, and save sends it to the
 * DispatchServer, where it is decoded to check its size. The way in reuses the other tests'
 * helpers: SideMenuTest.nextStarted and layOut, and ProfileTest.openWorkProfile. The camera result
 * is fed back by hand with receiveResult, since nothing on the device answers the capture.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;

import iq.com.amin.karbala.driver.R;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The work profile's photo from the app's start with a kept permit against the stand-in: the page's
 * change photo offers the camera and the gallery; taking a photo starts the camera, the photo it
 * gives comes back to the page (BaseDialogActivity), which hands it to the editor, the page shows
 * it and save sends it as the driver's image (235).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WorkProfilePhotoTest {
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
    public void aPhotoTakenOnTheWorkProfileIsSavedAsTheDriversImage() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        // Granted up front so choosing the camera can start the capture with no permission prompt
        // in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, SideMenuTest.nextStarted(app)).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        DrawerLayout drawer = main.findViewById(R.id.side_menu_drawer_layout);
        // Unlike the other tests, this loop stops early once the drawer is open and asserts
        // nothing; a drawer that never opens shows up as a failure in the clicks after it.
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        SideMenuTest.layOut(header);
        header.getChildAt(0).performClick();
        DriverProfileActivity profile = Robolectric.buildActivity(DriverProfileActivity.class, SideMenuTest.nextStarted(app)).setup().get();
        RecyclerView items = profile.findViewById(R.id.driver_profile_items);
        SideMenuTest.layOut(items);
        DriverWorkProfileActivity work = ProfileTest.openWorkProfile(app, items);

        // Change photo offers the camera and the gallery; the camera is started for its photo.
        work.findViewById(R.id.work_profile_edit_image).performClick();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser is the camera; item 1 is the gallery, per the existing comment
        // above.
        shadowOf(options).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        // The capture is started for a result from the work activity, so the answer must go back
        // through that activity.
        ShadowActivity.IntentForResult camera = shadowOf(work).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        // The photo comes back to the page and is shown.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        // The bitmap goes under the "data" extra, where ACTION_IMAGE_CAPTURE returns its thumbnail
        // when no output location is given.
        shadowOf(work).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ShadowLooper.idleMainLooper();
        assertNotNull(((ImageView) work.findViewById(R.id.work_profile_image)).getDrawable());

        // Save sends the driver with the photo, cut to the square of its circle.
        work.findViewById(R.id.toolbar_button_right).performClick();
        long deadline = System.currentTimeMillis() + 10000;
        while (server.savedDrivers.isEmpty()) {
            assertTrue("no saved driver", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // imageUrl carries the picture as Base64-encoded image bytes, so it is decoded and read
        // back as a bitmap.
        byte[] saved = Base64.decode(server.savedDrivers.get(0).imageUrl, Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // The 800 by 600 photo arrives as 512 by 512: cropped to a square, then scaled, whatever
        // the source's aspect ratio.
        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
        // Closes the client's connection before stopServer stops the server.
        app.client.shutdown();
    }
}
