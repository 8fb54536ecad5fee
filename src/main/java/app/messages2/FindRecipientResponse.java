/*
 * Carries the answer to the recipient search. writeTo writes the id under tag 1 and then only the
 * fields that are set. readField sets each field from its tag and leaves the others as they were.
 * isInitialized always holds, so an answer with no fields at all still counts as complete.
 */
package app.messages2;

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
 * The answer to the recipient search (FindRecipientRequest, 420): the driver found, its id, name
 * and phone; with no id no driver was found. Id 417 and tags recipientId 2, name 3, phone 4, as
 * the stand-in and the app agree (no file names them).
 */
public final class FindRecipientResponse implements Message {
    public static final int ID = 417;
    public EntityId recipientId;
    public String name;
    public String phone;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeHeader(1, ID);
        if (recipientId != null) {
            // The id travels as a nested message under tag 2, with the nested flag passed through.
            // readField casts what it reads back to EntityId, so any other kind under tag 2 throws
            // ClassCastException.
            writer.writeMessage(2, nested, null, recipientId);
        }
        if (name != null) {
            writer.writeString(3, name);
        }
        if (phone != null) {
            writer.writeString(4, phone);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2: recipientId = (EntityId) reader.readMessage(registry); return true;
            case 3: name = reader.readString(); return true;
            case 4: phone = reader.readString(); return true;
            default: return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("FindRecipientResponse{");
        // Collapsed options print FindRecipientResponse{..}. Otherwise the id, name and phone
        // follow in tag order before the closing brace.
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(recipientId, 2, "recipientId");
            printer.printValue(name, 3, "name");
            printer.printValue(phone, 4, "phone");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
