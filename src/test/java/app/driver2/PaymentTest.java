package app.driver2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.api.Currency;
import app.messages2.AssignedDriver;
import app.messages2.AutoPricingMode;
import app.messages2.DriverConfirmSummaryMessage;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderDetails;
import app.messages2.OrderStatus;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.EntityId;
import messages.Location;
import messages.Money;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import orders.OrderRequest;
import orders.Trip;

import protocol.Message;

import standin.DispatchServer;

/**
 * The app started with a kept permit, against the stand-in server; the driver's order comes to
 * its end (403 in REVIEW_SUMMARY): the trip flow opens the payment page with the order's fare;
 * confirming sends the fare (406) to the server; the server's answer (the order FINISHED_PAID)
 * opens the payment status page with the result, whose button returns to the main page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaymentTest {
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

    static Intent nextStarted(DriverApplication app, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(type.getSimpleName() + " not opened", () -> (next[0] = shadowOf((Application) app).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The driver's order 77 in the status, with its fare (in hundredths) and its route. */
    static OrderDetails order(OrderStatus status) {
        OrderDetails details = new OrderDetails();
        details.trip = new Trip();
        details.trip.id = new EntityId();
        details.trip.id.id = 77L;
        details.trip.status = status;
        details.trip.settings = new Order();
        details.trip.settings.autoPricing = AutoPricingMode.AUTO;
        details.trip.request = new OrderRequest();
        details.trip.request.route = new ArrayList<>(Arrays.asList(new Location(32.6160, 44.0249, null), new Location(32.6050, 44.0300, null)));
        details.trip.fare = new FareResult(null);
        details.trip.fare.basePrice = new Money(1200000L, Currency.IQD);
        details.trip.fare.extra = new Money(300000L, Currency.IQD);
        details.trip.fare.total = new Money(1500000L, Currency.IQD);
        // assigned to the stand-in's driver
        details.assignedDriver = new AssignedDriver();
        details.assignedDriver.id = new EntityId();
        details.assignedDriver.id.id = Long.valueOf(server.data.getProperty("driver.id"));
        return details;
    }

    static DriverConfirmSummaryMessage confirmation() {
        for (Message message : server.received) {
            if (message instanceof DriverConfirmSummaryMessage) {
                return (DriverConfirmSummaryMessage) message;
            }
        }
        return null;
    }

    @Test
    public void theOrderAtItsEndOpensThePaymentWhoseConfirmationShowsTheServersResult() throws Exception {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        LauncherScreenTest.launch();
        Robolectric.buildActivity(DriverMainActivity.class, nextStarted(app, DriverMainActivity.class)).setup();

        // The server sends the driver's order at its end, as the session's message handler gets it.
        app.component.orderChannel.onMessage(order(OrderStatus.REVIEW_SUMMARY));
        ActivityController<DriverPaymentActivity> paymentPage =
                Robolectric.buildActivity(DriverPaymentActivity.class, nextStarted(app, DriverPaymentActivity.class)).setup();
        DriverPaymentActivity payment = paymentPage.get();
        assertTrue(payment.presenter instanceof PaymentPresenter);
        assertEquals("15000.00 IQD", ((TextView) payment.findViewById(R.id.driver_payment_total_text)).getText().toString());
        assertEquals("15000.00 IQD", ((Button) payment.findViewById(R.id.driver_payment_trip_cost)).getText().toString());
        assertEquals("Extra 3000.00 IQD", ((Button) payment.findViewById(R.id.driver_payment_extra)).getText().toString());
        assertEquals("Check the fare and confirm it", ((TextView) payment.findViewById(R.id.driver_payment_info_text)).getText().toString());

        // The driver confirms: the fare goes to the server.
        payment.findViewById(R.id.driver_payment_confirm_button).performClick();
        await("confirmation not received", () -> confirmation() != null);
        DriverConfirmSummaryMessage sent = confirmation();
        assertEquals(Long.valueOf(77L), sent.orderId.id);
        assertEquals(Long.valueOf(1500000L), sent.costByDriver.amount);
        assertEquals(Currency.IQD, sent.costByDriver.currency);
        assertEquals(32.6050, sent.address.point.latitude, 0);
        assertFalse(payment.findViewById(R.id.driver_payment_confirm_button).isEnabled());

        // The server answers with the order paid: the status page shows it.
        app.component.orderChannel.onMessage(order(OrderStatus.FINISHED_PAID));
        ActivityController<DriverPaymentStatusActivity> statusPage =
                Robolectric.buildActivity(DriverPaymentStatusActivity.class, nextStarted(app, DriverPaymentStatusActivity.class)).setup();
        DriverPaymentStatusActivity status = statusPage.get();
        assertSame(payment.presenter, status.presenter);
        assertEquals("Paid", ((TextView) status.findViewById(R.id.driver_payment_status_status)).getText().toString());
        assertEquals("15000.00 IQD", ((TextView) status.findViewById(R.id.driver_payment_status_name)).getText().toString());

        // Closing it leaves the order: the main page opens again and the payment pages close.
        status.findViewById(R.id.driver_payment_status_button_rate).performClick();
        nextStarted(app, DriverMainActivity.class);
        assertNull(app.tripFlow.scheduledTripPresenter);
        assertTrue(payment.isFinishing());
        assertTrue(status.isFinishing());
        app.client.shutdown();
    }
}
