/*
 * Holds the passenger's request and moves its route to and from the wire. writeTo emits a header
 * and then one nested message per waypoint, readField gathers waypoints back into the list as they
 * arrive, and appendFields prints the route for logs.
 */
package orders;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * What the passenger asked for in an order: the trip models publish it to requestUpdates on each
 * change. It carries the promo code applied, if any. On the wire it is nested in the trip (tag 4)
 * and the offer (tag 3), with no id of its own (-1): its waypoints, tag 2 each (messages.Location,
 * 24). The promo code is not sent (the code shows no tag for it).
 */
public final class OrderRequest implements Message {
    public static final int ID = -1;
    public PromoCode promoCode;
    /** The trip's waypoints in order, from the pickup to the destination. */
    public java.util.ArrayList<messages.Location> route;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A target other than OrderRequest itself means the caller expected another message type,
        // so the write is refused with an exception before anything is written.
        if (target != null && !target.equals(OrderRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // A null route writes nothing after the header, and an empty list does the same, so both
        // read back alike, as a null route.
        if (route != null) {
            for (Object item : route) {
                writer.writeMessage(2, nested, null, (Message) item);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The list is made on the first waypoint only, so a request with no tag 2 keeps a
                // null route; each later tag 2 appends, keeping wire order.
                if (route == null) {
                    route = new ArrayList<>();
                }
                route.add((messages.Location) reader.readMessage(registry));
                return true;
            default:
                // False tells the reader that this tag is not one of OrderRequest's fields.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("OrderRequest{");
        // Collapsed printing shows only the type name, as OrderRequest{..}, without visiting the
        // route.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessageList(2, "route", route);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
