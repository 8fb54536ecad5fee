/*
 * A message with five optional strings at tags 2 to 6. They are written in array order and read
 * back by tag. Only key decides whether the message counts as initialized.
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
 * Asks the server to associate the driver with the partner of the key. No registry makes it, so
 * its ID is -1; the code does not show its tags: key 2, description 3, title 4, details 5, extra 6.
 */
public final class AssociationRequest implements Message {
    /**
     * Both the header and getId report this value.
     */
    public static final int ID = -1;

    public String key;
    public String description;
    public String title;
    public String details;
    public String extra;

    public AssociationRequest(String key) {
        // Only key is set here; the other fields start as null and are assigned directly.
        this.key = key;
    }

    @Override
    public boolean isInitialized() {
        // Only key is checked, and writeTo does not enforce even that, so a null key is simply
        // left out.
        return key != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeHeader(1, ID);
        // The array order fixes the tags: index i goes out as tag i + 2, so title at index 2 is
        // written as tag 4.
        String[] values = {key, description, title, details, extra};
        for (int i = 0; i < values.length; i++) {
            // Null fields are skipped and leave gaps in the tags. Reading is by tag, so the gaps
            // do not matter.
            if (values[i] != null) {
                writer.writeString(i + 2, values[i]);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // A repeated tag overwrites the earlier value; an unknown tag returns false.
        switch (tag) {
            case 2: key = reader.readString(); return true;
            case 3: description = reader.readString(); return true;
            case 4: title = reader.readString(); return true;
            case 5: details = reader.readString(); return true;
            case 6: extra = reader.readString(); return true;
            default: return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AssociationRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            // The fields print in the same tag order in which they are written.
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(key, 2, "key");
            printer.printValue(description, 3, "description");
            printer.printValue(title, 4, "title");
            printer.printValue(details, 5, "details");
            printer.printValue(extra, 6, "extra");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
