/*
 * Implements message 402 on top of OfferDetails, whose fields it writes, reads back by tag and
 * prints. writeTo emits the header and then each field that is set, using fixed tags 2 to 13.
 * readField fills one field per tag and reports whether it claimed the tag. appendFields prints
 * the same tags in the same order. Numbers equal to 0 and null references are omitted on write, so
 * after a read-back they keep their defaults. This makes a zero value and an absent value
 * indistinguishable on the wire.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.EntityId;
import orders.OfferDetails;
import orders.OfferState;
import orders.OrderOrigin;
import orders.OrderRequest;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 402, an offer of an order to the driver (the preorder controller takes it; the offer
 * store holds it whole as the offer's details, which ActiveTripPresenter reads). Tags: orderId 2,
 * request 3, settings 4 (Order), route 5 (RouteInfo), driverId 6, surge 7, createdAt 8,
 * plannedTime 9, cancelTime 10 (ms; 0 when not set), status 11 and dispatchStatus 12 (OfferState
 * codes), origin 13 (OrderOrigin code).
 */
public final class PreorderMessage extends OfferDetails implements Message {

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target other than exactly PreorderMessage.class, even OfferDetails, throws
        // before anything is written.
        if (target != null && !target.equals(PreorderMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PreorderMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, 402);
        // Message fields are written only when non-null, each under its own tag, with the same
        // nested flag and a null target.
        if (orderId != null) {
            writer.writeMessage(2, nested, null, orderId);
        }
        if (request != null) {
            writer.writeMessage(3, nested, null, request);
        }
        if (settings != null) {
            writer.writeMessage(4, nested, null, settings);
        }
        if (route != null) {
            writer.writeMessage(5, nested, null, route);
        }
        if (driverId != null) {
            writer.writeMessage(6, nested, null, driverId);
        }
        // A surge of 0 is skipped, so an offer with no surge and one with surge 0 produce the same
        // bytes. Either way, reading leaves surge at 0.
        if (surge != 0) {
            writer.writeDouble(7, surge);
        }
        // The three times are written only when non-zero. For example, cancelTime 0 emits no tag
        // 10, and a reader leaves cancelTime at its default.
        if (createdAt != 0) {
            writer.writeInt64(8, createdAt);
        }
        if (plannedTime != 0) {
            writer.writeInt64(9, plannedTime);
        }
        if (cancelTime != 0) {
            writer.writeInt64(10, cancelTime);
        }
        // Enums are written as their numeric code, and null omits the tag. Reading maps the code
        // back through forNumber.
        if (status != null) {
            writer.writeEnum(11, status.code);
        }
        if (dispatchStatus != null) {
            writer.writeEnum(12, dispatchStatus.code);
        }
        if (origin != null) {
            writer.writeEnum(13, origin.code);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // orderId and driverId take whatever type the registry builds, and the cast throws
                // ClassCastException if that type is not an EntityId.
                orderId = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                // request, settings and route are read into fresh instances created here, so a
                // repeated tag replaces the earlier value.
                request = reader.readMessage(new OrderRequest(), registry);
                return true;
            case 4:
                settings = reader.readMessage(new Order(), registry);
                return true;
            case 5:
                route = reader.readMessage(new RouteInfo(), registry);
                return true;
            case 6:
                driverId = (EntityId) reader.readMessage(registry);
                return true;
            case 7:
                surge = reader.readDouble();
                return true;
            case 8:
                createdAt = reader.readInt64();
                return true;
            case 9:
                plannedTime = reader.readInt64();
                return true;
            case 10:
                cancelTime = reader.readInt64();
                return true;
            case 11:
                // status and dispatchStatus share the OfferState codes; origin uses OrderOrigin.
                status = OfferState.forNumber(reader.readEnum());
                return true;
            case 12:
                dispatchStatus = OfferState.forNumber(reader.readEnum());
                return true;
            case 13:
                origin = OrderOrigin.forNumber(reader.readEnum());
                return true;
            default:
                // Returning false tells the reader that this message does not own the tag.
                return false;
        }
    }

    @Override
    public int getId() {
        return 402;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PreorderMessage{");
        // Collapsed options print "PreorderMessage{..}" and stop, without touching any field.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        // Every field is passed to the printer, set or not. Message fields go through printMessage
        // and values through printValue, in tag order.
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "orderId", orderId);
        printer.printMessage(3, "request", request);
        printer.printMessage(4, "settings", settings);
        printer.printMessage(5, "route", route);
        printer.printMessage(6, "driverId", driverId);
        printer.printValue(surge, 7, "surge");
        printer.printValue(createdAt, 8, "createdAt");
        printer.printValue(plannedTime, 9, "plannedTime");
        printer.printValue(cancelTime, 10, "cancelTime");
        printer.printValue(status, 11, "status");
        printer.printValue(dispatchStatus, 12, "dispatchStatus");
        printer.printValue(origin, 13, "origin");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
