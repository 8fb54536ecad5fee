package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.util.ArrayList;
import messages.AssignedTripPremiumTemplate;
import encoding.MessageWriter;
import java.io.IOException;
import orders.Trip;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 403, an order as the server sends it (app.flow.OrderController registers 403 for it).
 */
public final class OrderDetails implements Message {
    public static final int ID = 403;
    /**
     * The order's state as the server reported it, which the order channel keeps as the order's
     * state entry; not on the wire.
     */
    public Message state;
    /**
     * The order as a trip (orders.Trip), which the scheduled trip models read; not on the wire.
     */
    public Trip trip;
    /**
     * The order's summary value, which the trip lists take the least of in each batch
     * (app.driver.EventMapper 20 and 21); not on the wire.
     */
    public Long summary;
    /**
     * The premium templates assigned to the order, which a template update (message 250, DeferredTask
     * kind 9) replaces by id or adds to; not on the wire.
     */
    public ArrayList<AssignedTripPremiumTemplate> premiumTemplates;
    /** The driver the order is assigned to (its id is the driver's, DriverProfile.driverId). */
    public AssignedDriver assignedDriver;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderDetails.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderDetails.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("OrderDetails{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
