package app.ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.LadderPresenter;
import app.handlers.BaseController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The ladder, from the app's start with a kept permit against the stand-in: the side menu's item
 * opens its page with its presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LadderTest {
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

    static DriverMainActivity startMain(DriverApplication app) throws Exception {
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.client.shutdown();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent next = nextStarted(app);
        assertEquals(DriverMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DriverMainActivity.class, next).setup().get();
    }

    @Test
    public void theLadderOpensFromTheSideMenu() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        DriverMainActivity main = startMain(app);
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        header.measure(0, 0);
        header.layout(0, 0, 720, 2000);
        TextView title = header.getChildAt(2).findViewById(R.id.side_menu_item_title);
        assertEquals("Driver ladder", title.getText().toString());
        header.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Intent ladder = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverLadderActivity.class.getName(), ladder.getComponent().getClassName());
        assertTrue(BaseController.started.get(ladder.getIntExtra("controller_id", -1)) instanceof LadderPresenter);

        // The page shows the card selection screen of its presenter; the channel's router holds no
        // cards, so the empty text shows.
        DriverLadderActivity page = Robolectric.buildActivity(DriverLadderActivity.class, ladder).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Select a card", ((TextView) page.findViewById(R.id.card_select_title)).getText().toString());
        TextView empty = page.findViewById(R.id.card_select_empty);
        assertEquals(android.view.View.VISIBLE, empty.getVisibility());
        assertTrue(empty.getText().toString().startsWith("No cards yet"));
        app.client.shutdown();
    }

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
}
