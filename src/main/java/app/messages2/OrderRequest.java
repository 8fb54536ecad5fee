/*
 * Builds a driver's request about one order. The constructor fixes the order and the sequence, and
 * address may be set afterwards before sending. writeTo emits header 400 and the non-null fields
 * under tags 2 to 4, readField restores them by tag, and appendFields prints them in tag order.
 * toString hands an OrderConsumer to the logger instead of a lambda over appendFields.
 */
package app.messages2;

import app.api.ApiUtils;
import app.handler.OrderConsumer;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.Address2;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A request about an order that the driver sends on the order channel
 * (app.handler.OptionalOrderMapper): the order, the request's sequence number and, when known,
 * where the driver is (set through OrderConsumer 0). No file names its id; it takes 400, which the
 * app's full table (app.store.BaseStatementRunner) leaves free beside the order messages. Tags:
 * orderId 2, sequence 3, address 4 (Address2 25).
 */
public final class OrderRequest implements Message {
    public static final int ID = 400;
    public EntityId orderId;
    public Integer sequence;
    public Address2 address;

    /**
     * address starts null, so a request built here writes no tag 4 until it is assigned.
     */
    public OrderRequest(EntityId orderId, Integer sequence) {
        this.orderId = orderId;
        this.sequence = sequence;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (orderId != null) {
            writer.writeMessage(2, nested, null, orderId);
        }
        if (sequence != null) {
            // sequence is unboxed only when it is set; a null sequence leaves out tag 3.
            writer.writeInt(3, sequence);
        }
        if (address != null) {
            writer.writeMessage(4, nested, null, address);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // Both sub-messages are read through the registry and then cast, so tag 2 must
                // hold an EntityId and tag 4 an Address2, or the cast throws.
                orderId = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                sequence = reader.readInt();
                return true;
            case 4:
                address = (Address2) reader.readMessage(registry);
                return true;
            default:
                // Tags other than 2 to 4 are declined.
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
        // Collapsed output is "OrderRequest{..}" with no fields.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "orderId", orderId);
        printer.printValue(sequence, 3, "sequence");
        printer.printMessage(4, "address", address);
        sink.append("}");
    }

    /** The request's text, written by OrderConsumer 1. */
    @Override
    public String toString() {
        return BaseLogger.buildMessage(new OrderConsumer(this, 1));
    }
}
