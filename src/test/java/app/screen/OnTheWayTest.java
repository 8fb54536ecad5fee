package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.driver.events.TripStage;
import app.messages2.AssignedDriver;
import app.messages2.DriverProfile;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.EntityId;
import messages.Location;

import orders.OrderRequest;
import orders.Trip;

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

/**
 * The app started with a kept permit, against the stand-in server: an order (403) assigned to the
 * driver makes it the active order, and the trip flow opens the on-the-way page with the order's
 * addresses; the page's step (the swipe) sends the order's next status through the order channel,
 * and the page follows the status of the order the server sends next; a finished order moves the
 * flow to the payment stage. The orders reach the app through the order channel's receive, as the
 * connection hands it what it reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OnTheWayTest {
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

    /** An order (403) with the first commit's field names: its trip and its assigned driver. */
    static OrderDetails order(EntityId driverId, OrderStatus status) {
        OrderDetails order = new OrderDetails();
        order.trip = new Trip();
        order.trip.id = new EntityId();
        order.trip.id.id = 9001L;
        order.trip.status = status;
        order.trip.request = new OrderRequest();
        order.trip.request.route = new ArrayList<>(Arrays.asList(
                new Location(32.61601, 44.02488, null), new Location(32.59012, 44.05127, null)));
        order.assignedDriver = new AssignedDriver();
        order.assignedDriver.id = driverId;
        return order;
    }

    static String text(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.driver_address_item_title)).getText().toString();
    }

    @Test
    public void anOrderForTheDriverOpensTheOnTheWayPageWhichFollowsItsStatus() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        await("main page not opened", () -> shadowOf((Application) app).getNextStartedActivity() != null);
        EntityId driverId = ((DriverProfile) app.component.orderChannel.driverInfo).driverId;
        assertEquals(Long.valueOf(5001L), driverId.id);

        // An order of another driver changes nothing; the driver's own opens the on-the-way page.
        EntityId other = new EntityId();
        other.id = 5002L;
        app.component.orderChannel.receive(order(other, OrderStatus.ASSIGNED));
        ShadowLooper.idleMainLooper();
        assertEquals(TripStage.MAIN, app.tripFlow.tripStage);
        app.component.orderChannel.receive(order(driverId, OrderStatus.ASSIGNED));
        Intent[] next = new Intent[1];
        await("on-the-way page not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(DriverOnTheWayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(TripStage.ON_THE_WAY, app.tripFlow.tripStage);
        DriverOnTheWayActivity page = Robolectric.buildActivity(DriverOnTheWayActivity.class, next[0]).setup().get();
        OnTheWayPresenter presenter = (OnTheWayPresenter) page.getPresenter();
        assertSame(app.tripFlow.scheduledTripPresenter, presenter.currentTrip);

        // The order's addresses: the pickup and the drop-off.
        RecyclerView list = page.findViewById(R.id.driver_on_the_way_addresses);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("32.61601, 44.02488", text(list, 0));
        assertEquals("32.59012, 44.05127", text(list, 1));
        assertEquals("PICKUP_LOCATION", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.driver_address_item_label)).getText().toString());

        // The status and the step: on the way to the pickup, slide when arrived.
        TextView status = page.findViewById(R.id.driver_on_the_way_status_text);
        assertEquals(page.getString(R.string.on_the_way_status_to_pickup), status.getText().toString());
        SlideToActionView swipe = page.findViewById(R.id.driver_on_the_way_swipe_button);
        assertEquals(page.getString(R.string.on_the_way_step_arrived), swipe.label.getText().toString());

        // The swipe sends the arrival and waits for the server's answer.
        swipe.performClick();
        assertEquals(OrderStatus.ARRIVED, presenter.pendingStatus);
        assertFalse(swipe.isEnabled());

        // The server's next order status: arrived; the page shows it and the next step.
        app.component.orderChannel.receive(order(driverId, OrderStatus.ARRIVED));
        await("arrival not shown", () -> page.getString(R.string.on_the_way_status_arrived).equals(status.getText().toString()));
        assertTrue(swipe.isEnabled());
        assertEquals(page.getString(R.string.on_the_way_step_start),
                swipe.label.getText().toString());
        swipe.performClick();
        assertEquals(OrderStatus.TRANSFERRING, presenter.pendingStatus);
        app.component.orderChannel.receive(order(driverId, OrderStatus.TRANSFERRING));
        await("ride not shown", () -> page.getString(R.string.on_the_way_status_ride).equals(status.getText().toString()));
        assertEquals(page.getString(R.string.on_the_way_step_finish),
                swipe.label.getText().toString());
        swipe.performClick();
        assertEquals(OrderStatus.REVIEW_SUMMARY, presenter.pendingStatus);

        // The finished ride (its fare's summary) moves the flow to payment.
        app.component.orderChannel.receive(order(driverId, OrderStatus.REVIEW_SUMMARY));
        await("payment stage not shown", () -> app.tripFlow.tripStage == TripStage.PAYMENT);
        assertNotNull(app.tripFlow.scheduledTripPresenter);
        app.client.shutdown();
    }
}
