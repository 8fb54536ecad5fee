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

import app.api.Currency;
import app.messages2.CancelDetails;
import app.messages2.ConnectionState;
import app.messages2.PreorderMessage;
import app.messages2.RejectOfferMessage;
import app.messages2.RouteInfo;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.EntityId;
import messages.Location;
import messages.Money;

import orders.OfferState;
import orders.OrderRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import protocol.Message;

import standin.DispatchServer;

import trips.TripViewModel;

/**
 * The app started with a kept permit against the stand-in server, the driver online: a pushed
 * offer (402) opens the instant offer screen with its rows and countdown; Decline sends the
 * rejection (607) and the screen closes, back to the main page; another offer's cancellation (602)
 * closes its screen, and an offer whose time is up closes too.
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

    static EntityId id(long value) {
        EntityId id = new EntityId();
        id.id = value;
        return id;
    }

    /** An offer with the fields that the offer's readers read, lapsing after lifetime ms. */
    static PreorderMessage offer(long orderId, long lifetime) {
        long now = System.currentTimeMillis();
        PreorderMessage offer = new PreorderMessage();
        offer.orderId = id(orderId);
        offer.request = new OrderRequest();
        offer.request.route = new ArrayList<>(Arrays.asList(
                new Location(32.6160, 44.0249, null), new Location(32.6030, 44.0190, null)));
        offer.route = new RouteInfo();
        offer.route.startTime = now + 240000;
        offer.route.endTime = now + 300000;
        offer.route.location = new Location(32.6161, 44.0250, null);
        offer.route.hasFixedPrice = true;
        offer.route.fixedPrice = new Money(1250L, Currency.IQD);
        offer.surge = 1.5;
        offer.createdAt = now;
        offer.cancelTime = now + lifetime;
        offer.status = OfferState.NONE;
        offer.dispatchStatus = OfferState.NONE;
        return offer;
    }

    /**
     * Hands the app a message as the server pushes it: the session's channel receives it as the
     * connection hands it on. The order messages have no wire fields in this tree, so the offer
     * and the cancellation are handed to the channel whole; with their fields on the wire this is
     * server.push(message).
     */
    static void push(DriverApplication app, Message message) {
        app.component.orderChannel.receive(message);
    }

    static DriverInstantOfferActivity awaitOfferScreen(DriverApplication app) throws InterruptedException {
        Intent[] next = new Intent[1];
        await("offer screen not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(DriverInstantOfferActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(DriverInstantOfferActivity.class, next[0]).setup().get();
    }

    static RejectOfferMessage rejection(long orderId) {
        for (Message message : server.received) {
            if (message instanceof RejectOfferMessage && id(orderId).equals(((RejectOfferMessage) message).offerId)) {
                return (RejectOfferMessage) message;
            }
        }
        return null;
    }

    @Test
    public void anOfferOpensItsScreenAndDeclineCancellationAndExpiryCloseIt() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        Intent[] next = new Intent[1];
        await("main page not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(DriverMainActivity.class.getName(), next[0].getComponent().getClassName());
        DriverMainActivity main = Robolectric.buildActivity(DriverMainActivity.class, next[0]).setup().get();
        main.statusSwitchController.statusSwitch.performClick();
        await("driver not online", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.ONLINE);

        // An offer: its screen opens with the offer's rows and its countdown running.
        push(app, offer(7001L, 30000));
        DriverInstantOfferActivity screen = awaitOfferScreen(app);
        assertEquals("32.61610, 44.02500", screen.pickupNameView.getText().toString());
        assertEquals("32.61600, 44.02490\n32.60300, 44.01900", screen.orderInfoView.getText().toString());
        assertEquals("x1.5", screen.boostTextView.getText().toString());
        assertEquals(View.VISIBLE, screen.boostIconView.getVisibility());
        assertEquals("12.50 IQD", screen.instantPriceView.getText().toString());
        assertTrue(screen.etaButton.getText().toString().contains(" - "));
        assertEquals(View.VISIBLE, screen.timerView.getVisibility());
        assertEquals(30000, screen.timerView.getMax());
        assertTrue(screen.timerView.getProgress() > 25000);
        assertEquals(View.GONE, screen.passengerNameView.getVisibility());
        assertEquals("Decline", screen.declineButton.getText().toString());

        // Decline: the server gets the rejection of the offer's order and the screen closes.
        screen.declineButton.performClick();
        await("rejection not received", () -> rejection(7001L) != null);
        assertTrue(screen.isFinishing());
        TripViewModel flow = app.tripFlow;
        assertNull(flow.offerPresenter);
        assertTrue(flow.offers.node.entries.isEmpty());
        assertFalse(main.isFinishing());

        // Another offer, then its order's cancellation (602): the screen closes.
        push(app, offer(7002L, 30000));
        DriverInstantOfferActivity second = awaitOfferScreen(app);
        assertFalse(second.isFinishing());
        CancelDetails cancel = new CancelDetails();
        cancel.orderId = id(7002L);
        push(app, cancel);
        await("cancelled offer not closed", second::isFinishing);
        assertNull(flow.offerPresenter);
        assertNull(rejection(7002L));

        // An offer whose time runs out closes by itself.
        push(app, offer(7003L, 5000));
        DriverInstantOfferActivity third = awaitOfferScreen(app);
        assertFalse(third.isFinishing());
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(third.isFinishing());
        assertNull(flow.offerPresenter);
        app.client.shutdown();
    }
}
