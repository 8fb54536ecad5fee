/*
 * Exercises the instant-offer flow end to end. The application restarts with a saved permit, the
 * main page is built, and its status switch is clicked to go online. Offers and cancellations are
 * then pushed from a DispatchServer, and the test later inspects the messages that server
 * received. The helpers poll with the main looper pumped, build the next started activity, and
 * search server.received by order id for an accept or a rejection. Each offer screen is built from
 * the intent the app queued, and the application's TripViewModel is inspected after each step. The
 * last part pauses the main page so the pushed offer goes through the order bubble plugin.
 */
package app.driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dispatch2.ObservableBundle;
import app.driver.OrderBubbleController;
import app.driver.events.TripStage;
import app.messages2.ConnectionState;
import app.messages2.OrderSendRequest;
import app.messages2.OrderStatus;
import app.messages2.RejectOfferMessage;
import app.overlay.FloatingWindowState;
import app.subjects.SubjectGroup;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import iq.com.amin.karbala.driver.R;

import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.EntityId;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import protocol.Message;

import standin.DispatchServer;

import trips.TripViewModel;

/**
 * The app started with a kept permit against the stand-in server, the driver online: an offer the
 * stand-in pushes (402, its data's orders) opens the instant offer screen with its rows and
 * countdown; Decline sends the rejection (607) and the screen closes, back to the main page;
 * another offer's cancellation (602) closes its screen and shows the offer that came meanwhile,
 * an offer whose time is up closes too, and
 * Accept sends the accept, whose order becomes the trip flow's active order (on the way).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InstantOfferTest {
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

    /**
     * Idles the main looper before each check so that posted UI work runs, and returns as soon as
     * done holds. Between checks it sleeps 20 ms so messages from other threads can arrive, and it
     * fails with the message what once 10 seconds have passed.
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
     * Builds a fresh EntityId holding value, for comparison against ids in received messages and
     * on the trip flow.
     */
    static EntityId id(long value) {
        EntityId id = new EntityId();
        id.id = value;
        return id;
    }

    /**
     * Pops the next started activity, which must be the offer screen. An intent for any other
     * activity fails the test instead of being skipped. setup runs the activity through its
     * creation and resume so its views are filled in.
     */
    static DriverInstantOfferActivity awaitOfferScreen(DriverApplication app) throws InterruptedException {
        Intent[] next = new Intent[1];
        await("offer screen not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(DriverInstantOfferActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(DriverInstantOfferActivity.class, next[0]).setup().get();
    }

    /**
     * An accept shows up as an OrderSendRequest for the order with status ASSIGNED. Other status
     * changes sent for the same order do not count.
     */
    static boolean accepted(long orderId) {
        for (Message message : server.received) {
            if (message instanceof OrderSendRequest && id(orderId).equals(((OrderSendRequest) message).orderId)
                    && ((OrderSendRequest) message).status == OrderStatus.ASSIGNED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first RejectOfferMessage whose offerId matches, or null if the server received
     * none.
     */
    static RejectOfferMessage rejection(long orderId) {
        for (Message message : server.received) {
            if (message instanceof RejectOfferMessage && id(orderId).equals(((RejectOfferMessage) message).offerId)) {
                return (RejectOfferMessage) message;
            }
        }
        return null;
    }

    /**
     * Drains the whole started-activity queue and reports whether any entry was
     * DriverLauncherActivity. Because a call consumes the intents it sees, a later call reports
     * only launches made after it.
     */
    static boolean launcherStarted(DriverApplication app) {
        boolean launched = false;
        for (Intent started; (started = shadowOf((Application) app).getNextStartedActivity()) != null; ) {
            launched |= DriverLauncherActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return launched;
    }

    @Test
    public void anOfferOpensItsScreenAndDeclineCancellationAndExpiryCloseIt() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        // After the launcher screen starts, the app is expected to queue DriverMainActivity as its
        // next started activity.
        LauncherScreenTest.launch();
        // A one-element array lets the lambda keep the intent it popped, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        await("main page not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(DriverMainActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<DriverMainActivity> mainPage = Robolectric.buildActivity(DriverMainActivity.class, next[0]).setup();
        DriverMainActivity main = mainPage.get();
        // Clicking the status switch is what asks the channel to go online. The await waits for
        // the status subject to actually reach ONLINE.
        main.statusSwitchController.statusSwitch.performClick();
        await("driver not online", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.ONLINE);

        // The stand-in's first order is offered: its screen opens with the offer's rows and its
        // countdown running.
        server.pushOffer("5001");
        DriverInstantOfferActivity screen = awaitOfferScreen(app);
        assertEquals("32.61600, 44.02490", screen.pickupNameView.getText().toString());
        // The ride's length (pickup to drop-off) and the time to the pickup (the route's ETA, "~"
        // while the driver's location is not known to be accurate).
        assertEquals("1.3 km", screen.distanceView.getText().toString());
        assertEquals("Economy", screen.orderInfoView.getText().toString());
        assertEquals(View.GONE, screen.boostTextView.getVisibility());
        assertEquals("75.00 IQD", screen.instantPriceView.getText().toString());
        assertEquals("~4 min", screen.etaButton.getText().toString());
        assertEquals(View.VISIBLE, screen.timerView.getVisibility());
        // The maximum is 30000, so the bar counts in milliseconds. More than 25000 remaining shows
        // that the countdown began fresh and has run for under five seconds.
        assertEquals(30000, screen.timerView.getMax());
        assertTrue(screen.timerView.getProgress() > 25000);
        assertEquals(View.GONE, screen.passengerNameView.getVisibility());
        assertEquals("Decline", screen.declineButton.getText().toString());
        assertEquals("Accept", screen.acceptButton.getText().toString());

        // Decline: the server gets the rejection of the offer's order and the screen closes.
        screen.declineButton.performClick();
        await("rejection not received", () -> rejection(5001L) != null);
        // The screen is already finishing when the rejection arrives, while the main page stays,
        // so declining returns to it.
        assertTrue(screen.isFinishing());
        TripViewModel flow = app.tripFlow;
        // After a decline no offer presenter remains and the offer list is empty, so a declined
        // offer is not kept for later.
        assertNull(flow.offerPresenter);
        assertTrue(flow.offers.node.entries.isEmpty());
        assertFalse(main.isFinishing());

        // The second order is offered, with its surge; the first is offered again while it is
        // shown. The second is cancelled (602): its screen closes and the first's opens.
        server.pushOffer("5002");
        DriverInstantOfferActivity second = awaitOfferScreen(app);
        assertEquals("x1.2", second.boostTextView.getText().toString());
        server.pushOffer("5001");
        // Pushing 5001 while 5002's screen is open adds it to flow.offers without replacing the
        // shown screen, so two entries are held and the second screen stays.
        await("second offer not kept", () -> flow.offers.node.entries.size() == 2);
        assertFalse(second.isFinishing());
        server.pushCancel("5002");
        await("cancelled offer not closed", second::isFinishing);
        // A cancellation from the server does not make the app send a rejection for that order.
        assertNull(rejection(5002L));

        // The first offer's time runs out: its screen closes by itself.
        DriverInstantOfferActivity third = awaitOfferScreen(app);
        assertEquals("32.61600, 44.02490", third.pickupNameView.getText().toString());
        assertFalse(third.isFinishing());
        // Idling 31 seconds of looper time runs past the 30000 ms countdown, so the screen
        // finishes with no click, and the offer presenter is gone.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(third.isFinishing());
        assertNull(flow.offerPresenter);

        // Accept: the server gets the accept (the order's status change to ASSIGNED) and answers
        // with the order, which becomes the trip flow's active order; the offer screen closes.
        server.pushOffer("5002");
        DriverInstantOfferActivity fourth = awaitOfferScreen(app);
        fourth.acceptButton.performClick();
        // The click disables the accept button synchronously, before the server's reply is
        // awaited.
        assertFalse(fourth.acceptButton.isEnabled());
        await("accepted offer not closed", fourth::isFinishing);
        assertTrue(accepted(5002L));
        // The accepted order's id becomes the scheduled trip presenter's id, and the stage moves
        // to ON_THE_WAY.
        assertEquals(id(5002L), flow.scheduledTripPresenter.getId());
        assertEquals(TripStage.ON_THE_WAY, flow.tripStage);
        // The order the server answered with is in the order store too.
        ObservableBundle orders = (ObservableBundle) app.component.serviceLocator.routeProvider.get();
        assertTrue(((SubjectGroup) orders.sources).primaryNode.find(id(5002L)) != null);

        // While none of the app's screens is shown, a new offer brings the app to the front (the
        // launcher plugin) and shows in the order bubble over the other apps; its Accept takes the
        // order, the bubble closes and the app comes to the front.
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay drawing is allowed through ShadowSettings so the bubble can be shown. Pausing
        // the main page leaves none of the app's screens in front.
        mainPage.pause();
        while (shadowOf((Application) app).getNextStartedActivity() != null) {
        }
        // The bubble controller is found among app.plugins by type; if several matched, the last
        // one would be used.
        OrderBubbleController bubble = null;
        for (Object plugin : app.plugins) {
            if (plugin instanceof OrderBubbleController) {
                bubble = (OrderBubbleController) plugin;
            }
        }
        // A final copy of the found controller, so the lambdas below can read it.
        OrderBubbleController shown = bubble;
        server.pushOffer("5001");
        await("bubble not shown", () -> shown.state == FloatingWindowState.SHOWN);
        assertEquals("New order", shown.titleView.getText().toString());
        // The launcher started for the offer itself. launcherStarted drained those intents, so the
        // check after the accept sees only new starts.
        assertTrue(launcherStarted(app));
        // The accept button inside the bubble's own content view is clicked, not one on an offer
        // screen.
        shown.content.findViewById(R.id.order_bubble_accept).performClick();
        await("bubble not closed", () -> shown.state == FloatingWindowState.HIDDEN);
        assertTrue(accepted(5001L));
        assertTrue(launcherStarted(app));
        app.client.shutdown();
    }
}
