/*
 * Wraps one OrderStatus so it can travel as a nested message. writeTo emits header -1 and, when
 * status is set, its code under tag 2. readField turns that code back into a status, and
 * appendFields prints it, so a write followed by a read returns the same status.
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
 * An order's status as OrderDetails carries it (statusInfo.status, which app.subjects.StreamNode
 * compares between two versions of an order). Nested, no id (-1): status 2 (OrderStatus code).
 */
public final class OrderStatusInfo implements Message {
    public static final int ID = -1;
    public OrderStatus status;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderStatusInfo.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderStatusInfo.class, " does not extends ", target));
        }
        // The header carries -1 because this type is only ever nested.
        writer.writeHeader(1, ID);
        if (status != null) {
            // The code is written, not the ordinal, so STARTED (ordinal 20) goes out as 21.
            writer.writeEnum(2, status.code);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // A code no status has, such as 0, sets status to null instead of failing, even if
                // an earlier tag 2 had set it.
                status = OrderStatus.forNumber(reader.readEnum());
                return true;
            default:
                // Any other tag is declined and status is left as it was.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("OrderStatusInfo{");
        // Collapsed output is "OrderStatusInfo{..}" without the status.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printValue(status, 2, "status");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
