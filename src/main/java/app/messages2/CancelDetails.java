/*
 * Message 602 carrying, at tag 2, the id of what is cancelled. writeTo writes header 602 and then
 * the id when it is set. readField accepts only tag 2, and getId returns the same 602 as the
 * header.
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
 * Message 602, an order's cancellation (OrderController takes it; the order store reads it at
 * ActionCompletableMapper 1): the order or offer it cancels (orderId, 2).
 */
public final class CancelDetails implements Message {
    public EntityId orderId;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // The class check comes before any bytes are written, so a mismatch leaves the writer
        // untouched.
        if (target != null && !target.equals(CancelDetails.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(CancelDetails.class, " does not extends ", target));
        }
        writer.writeHeader(1, 602);
        // orderId is optional on the wire; when it is null, nothing follows the header.
        if (orderId != null) {
            writer.writeMessage(2, nested, null, orderId);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // A second tag 2 overwrites the first.
                orderId = (EntityId) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return 602;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("CancelDetails{");
        // Collapsed output stops after '..}' and omits the orderId field.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "orderId", orderId);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
