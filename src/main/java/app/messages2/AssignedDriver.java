/*
 * Wire message holding one nested EntityId at tag 2. writeTo checks the target class, writes a
 * header with ID -1, then writes the id only when it is set. readField fills id from tag 2 and
 * declines every other tag. appendFields prints the message for toString.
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
 * The driver an order is assigned to (OrderDetails.assignedDriver), whose id the on-the-way screen
 * matches its entries against (app.screen.EventHandler). Nested, no id (-1): id 2.
 */
public final class AssignedDriver implements Message {
    public static final int ID = -1;
    public EntityId id;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(AssignedDriver.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AssignedDriver.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // A null id writes no tag 2, so reading the message back leaves id null.
        if (id != null) {
            writer.writeMessage(2, nested, null, id);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // A repeated tag 2 replaces the id read before it, so the last one wins.
                id = (EntityId) reader.readMessage(registry);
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
        sink.append("AssignedDriver{");
        // Collapsed printing shows only the class name and '..}', skipping the field.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "id", id);
        sink.append("}");
    }

    @Override
    public String toString() {
        // toString goes through the same appendFields with default options, so log output matches
        // explicit printing.
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
