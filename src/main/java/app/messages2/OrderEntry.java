/*
 * A one-field nested wrapper that links an order to its summary. writeTo emits header -1 and, when
 * present, the summary under tag 2. readField reads tag 2 into a new OrderSummary and declines all
 * other tags, and appendFields prints that single field.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * The order an OrderDetails is about, as the order store keeps it under its summary's entity id
 * (app.subjects.StreamNode). Nested in OrderDetails (tag 4), no id (-1): summary 2.
 */
public final class OrderEntry implements Message {
    public static final int ID = -1;
    public OrderSummary summary;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderEntry.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderEntry.class, " does not extends ", target));
        }
        // The header carries -1 because this type has no id of its own.
        writer.writeHeader(1, ID);
        // A null summary writes only the header, and a reader then leaves summary null.
        if (summary != null) {
            writer.writeMessage(2, nested, null, summary);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // Reading into a new OrderSummary replaces any earlier summary when tag 2 repeats.
                summary = reader.readMessage(new OrderSummary(), registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("OrderEntry{");
        // Collapsed output is "OrderEntry{..}" and omits the summary.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "summary", summary);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
