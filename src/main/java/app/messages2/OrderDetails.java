/*
 * Gathers one order's server-side picture into a single message: a trip, a numeric summary, the
 * entry, the status, the assigned driver, the taximeter and a reported state. writeTo emits header
 * 403 and then each non-null field under tags 2 to 8. readField rebuilds them by tag, and
 * appendFields prints them in that same order. premiumTemplates is never written, read or printed,
 * so it exists only on the object where it was set.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import messages.AssignedTripPremiumTemplate;
import orders.Trip;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 403, an order as the server sends it to the order controller (app.flow.OrderController
 * registers 403): the trip (2), the summary value (3), the order's entry with its summary's
 * entity id (4), its status (5), the driver it is assigned to (6), the taximeter (7, Taximeter
 * 266) and its state as the server reports it (8, any message of the registry). The server sends
 * it when the driver accepts an offer and on each change of the order's status.
 */
public final class OrderDetails implements Message {
    public static final int ID = 403;
    /**
     * The order's state as the server reported it, which the order channel keeps as the order's
     * state entry (handler.OrderChannelHandler).
     */
    public Message state;
    /**
     * The order as a trip (orders.Trip), which the scheduled trip models read.
     */
    public Trip trip;
    /**
     * The order's summary value, which the trip lists take the least of in each batch
     * (app.driver.EventMapper 20 and 21).
     */
    public Long summary;
    /** The order as the order store keeps it, under order.summary.entityId (app.subjects.StreamNode). */
    public OrderEntry order;
    /** The order's status (statusInfo.status), which StreamNode hands on when it changes. */
    public OrderStatusInfo statusInfo;
    /** The driver the order is assigned to. */
    public AssignedDriver assignedDriver;
    /** The order's taximeter (app.screen.TaximeterControl). */
    public Taximeter taximeter;
    /**
     * The premium templates assigned to the order, which a template update (message 250, DeferredTask
     * kind 9) replaces by id or adds to; not on the wire.
     */
    public ArrayList<AssignedTripPremiumTemplate> premiumTemplates;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderDetails.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderDetails.class, " does not extends ", target));
        }
        // Every field below is optional; an object with all fields null writes only this header.
        writer.writeHeader(1, ID);
        if (trip != null) {
            // The caller's nested flag is passed unchanged to each sub-message, always with a null
            // target class.
            writer.writeMessage(2, nested, null, trip);
        }
        if (summary != null) {
            // summary is unboxed only after the null check, so an absent value writes nothing
            // rather than failing.
            writer.writeInt64(3, summary);
        }
        if (order != null) {
            writer.writeMessage(4, nested, null, order);
        }
        if (statusInfo != null) {
            writer.writeMessage(5, nested, null, statusInfo);
        }
        if (assignedDriver != null) {
            writer.writeMessage(6, nested, null, assignedDriver);
        }
        if (taximeter != null) {
            writer.writeMessage(7, nested, null, taximeter);
        }
        // state is declared first but written last, under tag 8, which keeps the ascending tag
        // order.
        if (state != null) {
            writer.writeMessage(8, nested, null, state);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // Tags 2, 4, 5 and 6 read into a fresh instance of the known class, so a repeated
                // tag replaces the earlier value in the field.
                trip = reader.readMessage(new Trip(), registry);
                return true;
            case 3:
                summary = reader.readInt64();
                return true;
            case 4:
                order = reader.readMessage(new OrderEntry(), registry);
                return true;
            case 5:
                statusInfo = reader.readMessage(new OrderStatusInfo(), registry);
                return true;
            case 6:
                assignedDriver = reader.readMessage(new AssignedDriver(), registry);
                return true;
            case 7:
                // For tag 7 the registry chooses the message class, and the cast then requires
                // that class to be Taximeter or throws ClassCastException.
                taximeter = (Taximeter) reader.readMessage(registry);
                return true;
            case 8:
                // Tag 8 keeps whatever registered message arrives, with no cast.
                state = reader.readMessage(registry);
                return true;
            default:
                // Any tag outside 2 to 8 is declined and leaves all fields as they were.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("OrderDetails{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "trip", trip);
        // summary is printed as a value because it is a boxed number, not a message.
        printer.printValue(summary, 3, "summary");
        printer.printMessage(4, "order", order);
        printer.printMessage(5, "statusInfo", statusInfo);
        printer.printMessage(6, "assignedDriver", assignedDriver);
        printer.printMessage(7, "taximeter", taximeter);
        printer.printMessage(8, "state", state);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
