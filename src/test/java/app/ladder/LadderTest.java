/*
 * Drives the driver ladder from the app's start against a DispatchServer shared by the whole
 * class, whose address reaches WebSocketClient through a system property. startMain stores a
 * permit and restarts the app so the launcher goes straight to the main page. From there the side
 * menu's third header item opens the ladder page with its LadderPresenter, whose card list follows
 * what the server pushes. Its add button opens the add-card form, and a card added there becomes
 * the presenter's selected item. Server answers are handed to the main looper, so rows,
 * nextStarted and the waits idle it in a polling loop with a ten-second limit.
 */
package app.ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.addcard.AddCreditCardController;
import app.cards.CardsTest;
import app.dispatch.LadderPresenter;
import app.handlers.BaseController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import iq.com.amin.karbala.driver.R;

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
 * The ladder, from the app's start with a kept permit against the stand-in: the side menu's item
 * opens its page with its presenter, which lists the driver's cards and opens the add-card page,
 * whose card added is the card picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LadderTest {
    /**
     * Started once before all tests and stopped after them, so every test talks to the same server
     * and its data.
     */
    static DispatchServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so later test classes in the same run
        // do not get this server's address.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    /**
     * The permit 1001 is written with commit, which writes at once. The running client is then
     * shut down and onCreate run again, so the app's start-up runs with the permit already in
     * place.
     */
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
        // Selecting the home item is how the test reaches the side menu before its header list is
        // read.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        RecyclerView header = main.findViewById(R.id.side_menu_header_items);
        header.measure(0, 0);
        // The header has no children until it is laid out; child 2 is the ladder item, as its
        // title check shows.
        header.layout(0, 0, 720, 2000);
        TextView title = header.getChildAt(2).findViewById(R.id.side_menu_item_title);
        assertEquals("Driver ladder", title.getText().toString());
        header.getChildAt(2).performClick();
        // Idling runs the click's posted work, so the page start is queued before it is read.
        ShadowLooper.idleMainLooper();
        Intent ladder = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(DriverLadderActivity.class.getName(), ladder.getComponent().getClassName());
        // The page finds its controller through the int extra "controller_id", a key into
        // BaseController.started; -1 is read when the extra is missing.
        assertTrue(BaseController.started.get(ladder.getIntExtra("controller_id", -1)) instanceof LadderPresenter);

        // The page shows the card selection screen of its presenter, which lists the driver's cards
        // as the card store keeps them, and follows them: a card the server sends is listed too.
        DriverLadderActivity page = Robolectric.buildActivity(DriverLadderActivity.class, ladder).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Select a card", ((TextView) page.findViewById(R.id.card_select_title)).getText().toString());
        RecyclerView cards = page.findViewById(R.id.card_select_list);
        // rows sorts the labels, so the check does not depend on the adapter's order.
        assertEquals(List.of("MC * 5100", "VISA * 4242"), rows(cards));
        assertEquals(android.view.View.GONE, page.findViewById(R.id.card_select_empty).getVisibility());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.card_select_progress).getVisibility());
        // The server data now lists a third card, 7003, with every field the card rows use, and
        // the push sends the new account list to the client.
        server.data.setProperty("cards", "7001,7002,7003");
        server.data.setProperty("card.7003.gateway", "1");
        server.data.setProperty("card.7003.brand", "VISA");
        server.data.setProperty("card.7003.lastDigits", "1111");
        server.data.setProperty("card.7003.formattedName", "VISA * 1111");
        server.data.setProperty("card.7003.expiry", "01/2030");
        server.push(server.paymentAccounts());
        // Each pass of rows idles the main looper, so the pushed list can reach the page; the test
        // fails if that takes more than ten seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (rows(cards).size() < 3) {
            assertTrue("new card not listed", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        // The new label sorts between the two that were there before.
        assertEquals(List.of("MC * 5100", "VISA * 1111", "VISA * 4242"), rows(cards));

        // Its add card opens the add-card page, as the card list's does; the card added there is
        // the card picked once the page closes.
        page.findViewById(R.id.card_select_add).performClick();
        Intent add = nextStarted(app);
        assertEquals(AddCreditCardActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(BaseController.started.get(add.getIntExtra("controller_id", -1)) instanceof AddCreditCardController);
        AddCreditCardActivity form = Robolectric.buildActivity(AddCreditCardActivity.class, add).setup().get();
        // Typing waits until the server has received the form's AddPaymentAccountInfoRequest.
        CardsTest.waitFor(() -> server.received.stream().anyMatch(m -> m instanceof app.api.AddPaymentAccountInfoRequest));
        CardsTest.type(form.findViewById(R.id.add_card_number), "5555555555554444");
        // The expiry is typed as four digits without a separator.
        CardsTest.type(form.findViewById(R.id.add_card_expiry_date), "1031");
        CardsTest.type(form.findViewById(R.id.add_card_cvv), "321");
        form.findViewById(R.id.add_card_add_button).performClick();
        LadderPresenter picker = (LadderPresenter) page.presenter;
        CardsTest.waitFor(() -> {
            // Each poll advances the main looper clock by 100 ms, so work posted with a delay also
            // runs while waiting for the pick.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return picker.selectedItem != null;
        });
        assertTrue(form.isFinishing());
        // The label ends with the typed number's last four digits, 4444.
        assertEquals("MC * 4444", ((payments.PaymentMethodItem) picker.selectedItem).getLabel());
        // The client is shut down at the end, so its connection does not carry over to the next
        // test.
        app.client.shutdown();
    }

    /**
     * Idles the main looper and lays the list out so its children exist. It then reads each child,
     * which is itself the TextView, and returns the labels sorted in natural order (the null
     * comparator).
     */
    public static List<String> rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        rows.sort(null);
        return rows;
    }

    /**
     * Polls every 20 ms for the next started activity and fails after ten seconds. The main looper
     * is idled on each pass, since that is where starts are queued.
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
}
