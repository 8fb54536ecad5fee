/*
 * Wraps one entity id as a nested message with no id of its own. writeTo emits header -1 and, when
 * set, the id under tag 2. readField reads tag 2 back through the registry, and appendFields
 * prints that one field.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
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
 * The summary of an order as its entry carries it (OrderDetails.order.summary): the entity id the
 * order's state machine is kept under (app.subjects.StreamNode). Nested, no id (-1): entityId 2.
 */
public final class OrderSummary implements Message {
    public static final int ID = -1;
    public EntityId entityId;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderSummary.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderSummary.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // A null entityId writes only the header, and a reader then leaves the field null.
        if (entityId != null) {
            writer.writeMessage(2, nested, null, entityId);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The registry picks the message class and the cast requires an EntityId; a
                // repeated tag 2 replaces the earlier id.
                entityId = (EntityId) reader.readMessage(registry);
                return true;
            default:
                // Tags other than 2 return false and change nothing.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("OrderSummary{");
        // Collapsed output is "OrderSummary{..}", leaving the id unprinted.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "entityId", entityId);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
