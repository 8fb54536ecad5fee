/*
 * Carries a whole trip across the wire and into logs. writeTo emits each present field under its
 * tag in a fixed order, readField fills one field per incoming tag, and appendFields prints the
 * same fields for debugging. The nested parts (request, settings, timeline, route, fare) are
 * themselves Messages written with the same nested flag, so one call serialises the whole tree.
 */
package orders;

import app.api.ApiUtils;
import app.log.BaseLogger;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderStatus;
import app.messages2.RouteInfo;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * An order as a scheduled trip (ScheduledTripPresenter) reads it: its id, status and request, the
 * ride settings, its timeline (times, steps and payments), route, zone surge (0 when none) and
 * fare. It travels nested in the order (OrderDetails, tag 2); the code names no id for it, so ID
 * is -1 and its readers read it into a new Trip (MessageReader.readMessage(Message, registry)).
 * Tags: id 2, status 3 (OrderStatus code), request 4, settings 5, timeline 6, route 7, surge 8,
 * fare 9.
 */
public final class Trip implements Message {
    public static final int ID = -1;
    public EntityId id;
    public OrderStatus status;
    public OrderRequest request;
    public Order settings;
    public TripTimeline timeline;
    public RouteInfo route;
    public double surge;
    public FareResult fare;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Refuses a write aimed at any other message class, naming both classes in the exception,
        // before any bytes go out.
        if (target != null && !target.equals(Trip.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Trip.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (id != null) {
            writer.writeMessage(2, nested, null, id);
        }
        if (status != null) {
            // The status goes out as its numeric code, which readField turns back into a status
            // through OrderStatus.forNumber.
            writer.writeEnum(3, status.code);
        }
        if (request != null) {
            writer.writeMessage(4, nested, null, request);
        }
        if (settings != null) {
            writer.writeMessage(5, nested, null, settings);
        }
        if (timeline != null) {
            writer.writeMessage(6, nested, null, timeline);
        }
        if (route != null) {
            writer.writeMessage(7, nested, null, route);
        }
        // A zero surge is skipped, so a trip with no surge and one with a surge of 0.0 read back
        // the same, both as 0.
        if (surge != 0) {
            writer.writeDouble(8, surge);
        }
        if (fare != null) {
            writer.writeMessage(9, nested, null, fare);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The id is built by the registry from the wire and then cast, unlike the other
                // message fields, which are read into a fresh instance of the expected class.
                id = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                status = OrderStatus.forNumber(reader.readEnum());
                return true;
            case 4:
                // Each case overwrites its field, so if a tag arrives twice the last value wins.
                request = reader.readMessage(new OrderRequest(), registry);
                return true;
            case 5:
                settings = reader.readMessage(new Order(), registry);
                return true;
            case 6:
                timeline = reader.readMessage(new TripTimeline(), registry);
                return true;
            case 7:
                route = reader.readMessage(new RouteInfo(), registry);
                return true;
            case 8:
                surge = reader.readDouble();
                return true;
            case 9:
                fare = reader.readMessage(new FareResult(null), registry);
                return true;
            default:
                // Unknown tags return false, so they are not taken as Trip fields.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("Trip{");
        // Collapsed printing stops at Trip{..} without visiting the nested fields.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // Fields print in tag order, 2 to 9, matching the order writeTo uses.
        printer.printMessage(2, "id", id);
        printer.printValue(status, 3, "status");
        printer.printMessage(4, "request", request);
        printer.printMessage(5, "settings", settings);
        printer.printMessage(6, "timeline", timeline);
        printer.printMessage(7, "route", route);
        printer.printValue(surge, 8, "surge");
        printer.printMessage(9, "fare", fare);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
