/*
 * A message with one optional string, id, at tag 2. Writing emits the header with ID and then id
 * when it is set. Reading takes tag 2 and refuses every other tag. The message always counts as
 * initialized.
 */
package messages;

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
 * A premium template assigned to a scheduled trip, known by its id. No registry makes it, so its ID
 * is -1; the code does not show its tags: id 2.
 */
public final class AssignedTripPremiumTemplate implements Message {
    /**
     * Both the header and getId report this value.
     */
    public static final int ID = -1;

    public String id;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // The target argument is ignored, so every target gets the same header and field.
        writer.writeHeader(1, ID);
        // A null id is left out entirely, so a reader sees the field as absent rather than empty.
        if (id != null) {
            writer.writeString(2, id);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returning false for any other tag leaves that tag to the caller.
        if (tag != 2) {
            return false;
        }
        // If tag 2 appears again, the later value replaces the earlier one.
        id = reader.readString();
        return true;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AssignedTripPremiumTemplate{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            // Printed by value along with its tag and its name.
            new FieldPrinter(sink, options).printValue(id, 2, "id");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
