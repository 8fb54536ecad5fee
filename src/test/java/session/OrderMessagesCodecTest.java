/*
 * Round-trips order and offer messages through MessageWriter and MessageReader with the
 * SessionRegistry. Each test builds a message several levels deep, reads it back and checks values
 * at the leaves, as well as fields it never set.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.Currency;
import app.messages2.OrderDetails;
import app.messages2.OrderEntry;
import app.messages2.OrderStatus;
import app.messages2.OrderStatusInfo;
import app.messages2.OrderSummary;
import app.messages2.PreorderMessage;
import app.messages2.RouteInfo;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import messages.EntityId;
import messages.Location;
import messages.Money;
import orders.OfferState;
import orders.OrderRequest;
import orders.Trip;
import orders.TripStep;
import orders.TripTimeline;
import org.junit.Test;
import protocol.Message;
import protocol.MessageReader;

/**
 * The order messages as the session reads them: nested messages that have no id of their own
 * (trip, request, timeline, steps, route), lists of them, and the statuses' codes.
 */
public class OrderMessagesCodecTest {
    /**
     * Decodes with SessionRegistry, so OrderDetails and PreorderMessage must be registered there.
     */
    private static Message roundTrip(Message message) throws IOException {
        return MessageReader.decode(MessageWriter.encode(message), new SessionRegistry());
    }

    private static EntityId id(long value) {
        EntityId id = new EntityId();
        id.id = value;
        return id;
    }

    /**
     * Only latitude and longitude are set; the other Location fields stay at their defaults.
     */
    private static Location point(double latitude, double longitude) {
        Location location = new Location();
        location.latitude = latitude;
        location.longitude = longitude;
        return location;
    }

    private static TripStep step(OrderStatus status, long time) {
        TripStep step = new TripStep();
        step.status = status;
        step.time = time;
        return step;
    }

    @Test
    public void orderKeepsItsNestedListsAndTheStatusesAfterTheGap() throws IOException {
        // Two route points and two timeline steps check that lists of nested messages keep their
        // length and order. The route info gets only a location, so its other fields go through
        // unset.
        OrderDetails order = new OrderDetails();
        order.trip = new Trip();
        order.trip.id = id(5001);
        order.trip.status = OrderStatus.ARRIVED;
        order.trip.request = new OrderRequest();
        order.trip.request.route = new ArrayList<>();
        order.trip.request.route.add(point(32.616, 44.0249));
        order.trip.request.route.add(point(32.605, 44.031));
        order.trip.timeline = new TripTimeline();
        order.trip.timeline.steps = new ArrayList<>();
        order.trip.timeline.steps.add(step(OrderStatus.STARTED, 100));
        order.trip.timeline.steps.add(step(OrderStatus.TRANSFERRING, 200));
        order.trip.route = new RouteInfo();
        order.trip.route.location = point(32.616, 44.0249);
        order.order = new OrderEntry();
        order.order.summary = new OrderSummary();
        order.order.summary.entityId = id(5001);
        order.statusInfo = new OrderStatusInfo();
        // This status differs from the trip's, so a mix-up between the two fields would show.
        order.statusInfo.status = OrderStatus.CANCELLED_BY_PASSENGER;

        OrderDetails read = (OrderDetails) roundTrip(order);

        assertEquals(OrderStatus.ARRIVED, read.trip.status);
        // Pins ARRIVED at ordinal 21: adding, removing or reordering OrderStatus constants before
        // it fails this line.
        assertEquals(21, read.trip.status.ordinal());
        assertEquals(2, read.trip.request.route.size());
        assertEquals(44.031, read.trip.request.route.get(1).longitude, 0);
        assertEquals(2, read.trip.timeline.steps.size());
        assertEquals(OrderStatus.TRANSFERRING, read.trip.timeline.steps.get(1).status);
        assertEquals(200, read.trip.timeline.steps.get(1).time);
        // An ETA window left unknown stays -1, not 0.
        assertEquals(-1, read.trip.route.startTime);
        // The summary's entity id reads back as the boxed 5001, the same id as the trip's.
        assertEquals(Long.valueOf(5001), read.order.summary.entityId.id);
        // The first status has code 1: a code of 0 would read as no status.
        assertEquals(OrderStatus.CANCELLED_BY_PASSENGER, read.statusInfo.status);
        // Never set on the written order, so it must read back as null rather than as an empty
        // driver.
        assertNull(read.assignedDriver);
    }

    @Test
    public void offerKeepsItsDetailsAndStates() throws IOException {
        PreorderMessage offer = new PreorderMessage();
        offer.orderId = id(5002);
        offer.route = new RouteInfo();
        offer.route.hasFixedPrice = true;
        offer.route.fixedPrice = new Money();
        offer.route.fixedPrice.amount = 9000L;
        offer.route.fixedPrice.currency = Currency.IQD;
        offer.cancelTime = 1_700_000_030_000L;
        offer.status = OfferState.NONE;
        offer.dispatchStatus = OfferState.NONE;

        PreorderMessage read = (PreorderMessage) roundTrip(offer);

        assertEquals(Long.valueOf(5002), read.orderId.id);
        // The amount reads back boxed as a Long, while cancelTime is compared as a primitive long.
        assertEquals(Long.valueOf(9000), read.route.fixedPrice.amount);
        assertEquals(1_700_000_030_000L, read.cancelTime);
        assertEquals(OfferState.NONE, read.dispatchStatus);
        // origin is never set on the offer, so it reads back as null.
        assertNull(read.origin);
    }
}
