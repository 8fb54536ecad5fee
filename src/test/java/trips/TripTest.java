package trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.driver.events.TripStage;
import app.messages2.AssignedDriver;
import app.messages2.ConnectionState;
import app.messages2.DriverConfirmSummaryMessage;
import app.messages2.OrderDetails;
import app.messages2.OrderSendRequest;
import app.messages2.OrderStatus;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import iq.com.amin.karbala.driver.R;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.EntityId;

import orders.Trip;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import protocol.Message;

import standin.DispatchServer;

/**
 * The driver's whole trip against the stand-in server, as the driver runs it: online, an offer
 * accepted, the on-the-way steps through the server, the payment confirmed and its status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TripTest {
    static DispatchServer server;
    DriverApplication app;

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
    public void anAcceptedOfferGoesOnTheWayToItsPaymentAndItsStatus() throws Exception {
        // What the app logs (on standard output) is kept, and shown as well.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                log.write(b);
                console.write(b);
            }
        }, true));
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        // The device lets the app read its location (its fixes are set below, on the way).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DriverMainActivity main = open(DriverMainActivity.class);
        main.statusSwitchController.statusSwitch.performClick();
        await("driver not online", () -> app.component.orderChannel.statusSubject.getValue() == ConnectionState.ONLINE);

        // An order the server assigns to another driver is not the driver's trip.
        OrderDetails other = new OrderDetails();
        other.trip = new Trip();
        other.trip.id = new EntityId();
        other.trip.id.id = 9001L;
        other.trip.status = OrderStatus.ASSIGNED;
        other.assignedDriver = new AssignedDriver();
        other.assignedDriver.id = new EntityId();
        other.assignedDriver.id.id = 1L;
        app.component.orderChannel.receive(other);
        ShadowLooper.idleMainLooper();
        assertEquals(TripStage.MAIN, app.tripFlow.tripStage);

        // A notification of the order (tagged with its id) goes once the driver has the order open.
        EntityId orderId = new EntityId();
        orderId.id = 5001L;
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        notifications.notify(orderId.toString(), 7, new Notification.Builder(app, "orders").setSmallIcon(R.drawable.ic_notification_normal).build());
        // The data gives this offer no time limit (no cancel time): it is offered and taken all the same.
        server.data.remove("order.5001.offerSeconds");
        server.pushOffer("5001");
        DriverInstantOfferActivity offer = open(DriverInstantOfferActivity.class);
        offer.acceptButton.performClick();

        // The server answers the accept with the order: the on-the-way page shows its addresses.
        DriverOnTheWayActivity onTheWay = open(DriverOnTheWayActivity.class);
        assertTrue(offer.isFinishing());
        RecyclerView addresses = onTheWay.findViewById(R.id.driver_on_the_way_addresses);
        addresses.measure(0, 0);
        addresses.layout(0, 0, 1080, 1920);
        assertEquals(2, addresses.getAdapter().getItemCount());
        // Each row shows its marker's image, as the map draws the pickup and the drop-off.
        assertEquals(R.drawable.marker_pickup, markerOf(addresses.getChildAt(0)));
        assertEquals(R.drawable.marker_dropoff, markerOf(addresses.getChildAt(1)));
        assertEquals(0, notifications.getActiveNotifications().length);
        // A zoom button held zooms the map again and again, until it is released.
        View zoomIn = onTheWay.findViewById(R.id.driver_on_the_way_zoomInButton);
        zoomIn.performLongClick();
        ShadowLooper.idleMainLooper();
        assertTrue(onTheWay.handler.hasCallbacks(onTheWay.zoomInRepeater));
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(onTheWay.handler.hasCallbacks(onTheWay.zoomInRepeater));
        assertEquals("Call", ((TextView) onTheWay.findViewById(R.id.driver_on_the_way_call_button_text)).getText().toString());
        // The taximeter on the way: the fixed price as the app formats money, the clock to the ETA.
        TextView time = onTheWay.findViewById(R.id.driver_on_the_way_time);
        await("no ETA", () -> time.getText().toString().matches("0[34]:\\d\\d"));
        TextView money = onTheWay.findViewById(R.id.driver_on_the_way_money);
        assertEquals("75.00 IQD", money.getText().toString());
        // The session is ready: no warning, the amount in its normal style; the device's fix gives the distance to the pickup.
        assertEquals(View.GONE, onTheWay.findViewById(R.id.driver_on_the_way_warning_text).getVisibility());
        assertEquals(0xFF000000, money.getCurrentTextColor());
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.6250);
        fix.setLongitude(44.0249);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        TextView distance = onTheWay.findViewById(R.id.driver_on_the_way_distance);
        await("no distance", () -> distance.getText().length() > 0);
        assertEquals("998 m", distance.getText().toString());
        TextView status = onTheWay.findViewById(R.id.driver_on_the_way_status_text);
        SlideToActionView swipe = onTheWay.findViewById(R.id.driver_on_the_way_swipe_button);

        // Each step goes to the server, and the page follows the status it answers with.
        swipe.performClick();
        await("arrival not shown", () -> onTheWay.getString(R.string.on_the_way_status_arrived).equals(status.getText().toString()));
        swipe.performClick();
        await("ride not shown", () -> onTheWay.getString(R.string.on_the_way_status_ride).equals(status.getText().toString()));
        swipe.performClick();

        // The ride's end opens the payment page with the fare; confirming sends it (406).
        ActivityController<DriverPaymentActivity> paymentPage = openController(DriverPaymentActivity.class);
        DriverPaymentActivity payment = paymentPage.get();
        assertTrue(sent(OrderStatus.ARRIVED) && sent(OrderStatus.TRANSFERRING) && sent(OrderStatus.REVIEW_SUMMARY));
        assertEquals(TripStage.PAYMENT, app.tripFlow.tripStage);
        assertEquals("75.00 IQD", ((TextView) payment.findViewById(R.id.driver_payment_total_text)).getText().toString());
        // The fare's rows are the order's parts: its base, the rest as the extra charge (also on
        // the extra's button), its discount and tip.
        RecyclerView fareRows = payment.findViewById(R.id.driver_payment_details_list);
        fareRows.measure(0, 0);
        fareRows.layout(0, 0, 1080, 1920);
        String[] parts = {"Fare: 60.00 IQD", "Extra: 15.00 IQD", "Discount: 5.00 IQD", "Tip: 10.00 IQD"};
        assertEquals(parts.length, fareRows.getAdapter().getItemCount());
        for (int i = 0; i < parts.length; i++) {
            assertEquals(parts[i], ((TextView) fareRows.getChildAt(i).findViewById(R.id.driver_payment_item_name)).getText() + ": "
                    + ((TextView) fareRows.getChildAt(i).findViewById(R.id.driver_payment_item_value)).getText());
        }
        assertEquals("Extra 15.00 IQD", ((TextView) payment.findViewById(R.id.driver_payment_extra)).getText().toString());
        assertEquals("Confirm", ((TextView) payment.findViewById(R.id.driver_payment_confirm_button)).getText().toString());
        payment.findViewById(R.id.driver_payment_confirm_button).performClick();

        // The server answers with the order paid: the status page shows it; closing it ends the trip.
        ActivityController<DriverPaymentStatusActivity> paidPage = openController(DriverPaymentStatusActivity.class);
        DriverPaymentStatusActivity paid = paidPage.get();
        assertTrue(server.received.stream().anyMatch(m -> m instanceof DriverConfirmSummaryMessage));
        assertEquals("Paid", ((TextView) paid.findViewById(R.id.driver_payment_status_status)).getText().toString());
        assertEquals("Done", ((TextView) paid.findViewById(R.id.driver_payment_status_button_rate)).getText().toString());
        paid.findViewById(R.id.driver_payment_status_button_rate).performClick();
        open(DriverMainActivity.class);
        assertNull(app.tripFlow.scheduledTripPresenter);
        // The payment pages, once gone, are let go of by their presenter, which outlives them.
        app.driver2.PaymentPresenter paymentPresenter = (app.driver2.PaymentPresenter) payment.presenter;
        paymentPage.pause().stop().destroy();
        paidPage.pause().stop().destroy();
        assertNull(paymentPresenter.view);
        assertNull(paymentPresenter.model);
        assertNull(paymentPresenter.statusView);
        app.client.shutdown();
        // The trip logged no exception: the order tracker followed it (its repository is the order
        // repository; the ride's step is in the order's timeline).
        System.setOut(console);
        assertFalse(log.toString(), log.toString().contains("Exception"));
    }

    boolean sent(OrderStatus step) {
        for (Message message : server.received) {
            if (message instanceof OrderSendRequest && ((OrderSendRequest) message).status == step) {
                return true;
            }
        }
        return false;
    }

    static int markerOf(View row) {
        ImageView marker = row.findViewById(R.id.driver_address_item_label);
        return shadowOf(marker.getDrawable()).getCreatedFromResId();
    }

    /** Builds the next page of the type that the app starts. */
    public static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return openController(type).get();
    }

    static <T extends Activity> ActivityController<T> openController(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await("no " + type.getSimpleName(), () -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
