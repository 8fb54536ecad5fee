/*
 * Round-trips API messages through MessageWriter.encode and MessageReader.decode; the registry
 * given to decode makes the class named by the id in the header. The tests also check that each
 * registry's factories agree with their ids and how toString prints a message. They check, too,
 * that encoding stops at a missing required field, and that the reader skips tags it does not know
 * but fails on an unknown message id.
 */
package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiCardAccount;
import app.api.ApiPaymentError;
import app.api.ApiTypeRegistry;
import app.api.CardBrand;
import app.api.Currency;
import app.api.EstimateTripOperatorRequest;
import app.api.GeoLocation;
import app.api.GeoPoint;
import app.api.GeoWaypoint;
import app.api.LocationProvider;
import app.api.Money;
import app.api.PaymentChannel;
import app.api.PaymentErrorType;
import app.api.PaymentValidationStatus;
import app.api.WaypointType;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import messages.EntityId;
import messages.LoginRequest;
import messages.MessageRegistry;
import org.junit.Test;
import registry.ExtensionRegistry;

public class MessageCodecTest {
    /**
     * Wraps a raw long in a fresh EntityId; decoded ids come back as a boxed Long.
     */
    private static EntityId id(long value) {
        EntityId id = new EntityId();
        id.id = value;
        return id;
    }

    private static Message roundTrip(Message message) throws IOException {
        // The class of the decoded object comes from the registry, not from the writer, so each
        // caller casts the result.
        return MessageReader.decode(MessageWriter.encode(message), new ApiTypeRegistry());
    }

    private static GeoWaypoint waypoint() {
        // Every field gets a value unlike its default (a negative longitude, a fractional
        // accuracy, fake set), so any field the codec drops or truncates shows up after the round
        // trip.
        GeoLocation location = new GeoLocation();
        location.latitude = 33.3152;
        location.longitude = -44.3661;
        location.time = 1_700_000_000_123L;
        location.accuracy = 4.5f;
        location.fake = true;
        location.provider = LocationProvider.FUSED;
        GeoWaypoint waypoint = new GeoWaypoint();
        waypoint.type = WaypointType.POINT_ON_MAP;
        waypoint.displayName = "Bab Baghdad";
        waypoint.location = location;
        return waypoint;
    }

    private static EstimateTripOperatorRequest request(GeoWaypoint... waypoints) {
        EstimateTripOperatorRequest request = new EstimateTripOperatorRequest();
        // Copied into an ArrayList so the list can change, unlike the fixed-size one Arrays.asList
        // returns.
        request.waypoints = new ArrayList<>(Arrays.asList(waypoints));
        request.pickupTime = 1_700_000_360_000L;
        request.timezoneOffset = -10_800_000L;
        return request;
    }

    @Test
    public void messagesWithNestedMessagesAndListsReadBackEqualThroughTheRegistry() throws IOException {
        ApiPaymentError error = new ApiPaymentError();
        error.code = "E1";
        error.message = "declined";
        error.paymentErrorType = PaymentErrorType.BANK_ERROR;
        Money minimum = new Money();
        minimum.amount = -2500L;
        minimum.currency = Currency.EUR;
        ApiCardAccount card = new ApiCardAccount();
        card.paymentAccountId = id(7);
        // Long.MAX_VALUE here and the negative amount below check that all 64 bits and the sign
        // survive.
        card.paymentGatewayId = id(Long.MAX_VALUE);
        card.createdAt = 1_700_000_000_000L;
        card.status = PaymentValidationStatus.ACCEPTED;
        card.paymentType = PaymentChannel.BY_CARD;
        // The same error object is added twice; the list is written element by element and reads
        // back as two entries.
        card.errors = new ArrayList<>(Arrays.asList(error, error));
        card.minimumPaymentAmount = minimum;
        // A non-ASCII character checks the string encoding; the bytes 0, -1 and 127 cover zero, a
        // negative byte and the largest positive byte.
        card.paymentGatewayName = "Gateway ع";
        card.responseData = new byte[] {0, -1, 127};
        card.isDefault = true;
        card.cvvRequired = true;
        card.type = CardBrand.MASTER_CARD;

        ApiCardAccount read = (ApiCardAccount) roundTrip(card);
        assertEquals(card.paymentAccountId, read.paymentAccountId);
        assertEquals(card.paymentGatewayId, read.paymentGatewayId);
        assertEquals(card.createdAt, read.createdAt);
        assertEquals(card.status, read.status);
        assertEquals(card.paymentType, read.paymentType);
        assertEquals(2, read.errors.size());
        ApiPaymentError readError = (ApiPaymentError) read.errors.get(1);
        assertEquals("declined", readError.message);
        assertEquals(PaymentErrorType.BANK_ERROR, readError.paymentErrorType);
        assertEquals(Long.valueOf(-2500L), read.minimumPaymentAmount.amount);
        assertEquals(Currency.EUR, read.minimumPaymentAmount.currency);
        assertEquals(card.paymentGatewayName, read.paymentGatewayName);
        assertArrayEquals(card.responseData, read.responseData);
        assertEquals(Boolean.TRUE, read.isDefault);
        assertTrue(read.cvvRequired);
        assertEquals(CardBrand.MASTER_CARD, read.type);
        // Equal printed forms cover the fields that are not asserted one by one.
        assertEquals(card.toString(), read.toString());

        EstimateTripOperatorRequest request = request(waypoint(), waypoint());
        EstimateTripOperatorRequest readRequest = (EstimateTripOperatorRequest) roundTrip(request);
        assertEquals(request.pickupTime, readRequest.pickupTime);
        assertEquals(request.timezoneOffset, readRequest.timezoneOffset);
        GeoWaypoint readWaypoint = (GeoWaypoint) readRequest.waypoints.get(1);
        assertEquals(WaypointType.POINT_ON_MAP, readWaypoint.type);
        assertEquals("Bab Baghdad", readWaypoint.displayName);
        GeoLocation location = readWaypoint.location;
        assertEquals(33.3152, location.latitude, 0);
        assertEquals(-44.3661, location.longitude, 0);
        assertEquals(Long.valueOf(1_700_000_000_123L), location.time);
        assertEquals(4.5f, location.accuracy, 0);
        assertTrue(location.fake);
        assertEquals(LocationProvider.FUSED, location.provider);
    }

    @Test
    public void registriesMakeEachRegisteredClassFromItsId() {
        for (ExtensionRegistry registry : new ExtensionRegistry[] {new MessageRegistry(), new ApiTypeRegistry()}) {
            // Each factory's create must give a message whose getId is the factory's key; the
            // class name serves as the failure message.
            for (Map.Entry<Integer, MessageFactory> entry : registry.factories.entrySet()) {
                Message message = entry.getValue().create();
                assertEquals(message.getClass().getName(), (int) entry.getKey(), message.getId());
            }
            // Each registry must hold exactly three more factories than entries in messageClasses,
            // so adding to one side alone fails here.
            assertEquals(registry.messageClasses.size() + 3, registry.factories.size());
        }
    }

    @Test
    public void printsNameSetFieldsListsAndNestedMessages() {
        // The printed form is the message's name, then its fields in the class's order rather than
        // the order they were set. Some names carry a star, unset fields print their defaults
        // (bearing, speed, elapsedRealtime), and fake prints as isFake.
        assertEquals("ApiEstimateTripOperatorRequest{waypoints=[ApiGeoWaypoint{type*=POINT_ON_MAP, "
                + "displayName=Bab Baghdad, location=ApiGeoLocation{latitude*=33.3152, longitude*=-44.3661, "
                + "accuracy=4.5, time*=1700000000123, provider=FUSED, bearing=0.0, speed=0.0, isFake=true, "
                + "elapsedRealtime=0}}], pickupTime*=1700000360000, timezoneOffset*=-10800000}",
                request(waypoint()).toString());
    }

    @Test
    public void writingWithoutARequiredFieldFailsAfterTheFieldsBeforeIt() throws IOException {
        GeoPoint point = new GeoPoint();
        point.latitude = 1.5;
        try {
            // Only latitude is set, so the writer reaches longitude and throws, naming that field.
            MessageWriter.encode(point);
            fail();
        } catch (RequiredFieldException e) {
            assertEquals("longitude", e.fieldName);
        }
        // With null as the second argument, the exception names resendAllData.
        LoginRequest login = new LoginRequest(id(3), null);
        try {
            MessageWriter.encode(login);
            fail();
        } catch (RequiredFieldException e) {
            assertEquals("resendAllData", e.fieldName);
        }
    }

    @Test
    public void unknownTagsAreSkippedAndUnknownIdsFail() throws IOException {
        // The message is built by hand. Tags 9, 10 and 11, of string, long and float type, are
        // unknown to the class and must be skipped; tags 1 and 2 land in latitude and longitude,
        // as the asserts show.
        MessageWriter writer = new MessageWriter();
        // The id in the header must be one that the ApiTypeRegistry makes a GeoPoint for, or the
        // cast below fails.
        writer.writeHeader(1, 1242);
        writer.writeString(9, "from a newer server");
        writer.writeDouble(1, 2.5);
        writer.writeLong(10, -1);
        writer.writeFloat(11, 1f);
        writer.writeDouble(2, -7.25);
        GeoPoint point = (GeoPoint) MessageReader.decode(writer.toByteArray(), new ApiTypeRegistry());
        assertEquals(2.5, point.latitude, 0);
        assertEquals(-7.25, point.longitude, 0);

        MessageWriter unknown = new MessageWriter();
        // An id the registry has no factory for makes decode throw a plain IOException, not a
        // missing-field one.
        unknown.writeHeader(1, 99999);
        try {
            MessageReader.decode(unknown.toByteArray(), new ApiTypeRegistry());
            fail();
        } catch (IOException e) {
            assertFalse(e instanceof RequiredFieldException);
        }
    }
}
