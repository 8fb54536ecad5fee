/*
 * Holds a list of messages with a start index and a request flag, and moves them to and from the
 * wire. writeTo checks the target class, writes the header with id -1 and then hands off to
 * writeFields, which writes each listed message and the two scalar fields only when they are set.
 * readField is called once per incoming tag and fills the same fields, so a read rebuilds what a
 * write sent. appendFields and toString render the fields as text.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A batch of messages sent or received together; its entries are numbered from startIndex. No
 * registry makes it, so its ID is -1; the code does not show its tags: messages 2, startIndex 3,
 * isRequest 4.
 */
public final class EnvelopeMessage implements Message {
    public static final int ID = -1;

    public ArrayList<Message> messages;
    public Integer startIndex;
    public Boolean isRequest;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only null or this exact class is accepted; any other target throws before anything is
        // written.
        if (target != null && !target.equals(EnvelopeMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(EnvelopeMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // Null is passed so writeFields never skips its fields here.
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target == null || target.equals(EnvelopeMessage.class)) {
            // A null list and an empty list both write nothing, so a reader cannot tell them
            // apart; either way it ends with messages null.
            if (messages != null) {
                for (Message item : messages) {
                    // Each entry goes out as its own nested message under tag 2, in list order, so
                    // the reader rebuilds the same order.
                    writer.writeMessage(2, nested, null, item);
                }
            }
            if (startIndex != null) {
                writer.writeInt(3, startIndex);
            }
            if (isRequest != null) {
                writer.writeBool(4, isRequest);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The list is created on the first entry; a message with no tag 2 leaves messages
                // null.
                if (messages == null) {
                    messages = new ArrayList<>();
                }
                messages.add(reader.readMessage(registry));
                return true;
            case 3:
                // A repeated tag overwrites, so the last value read wins.
                startIndex = reader.readInt();
                return true;
            case 4:
                isRequest = reader.readBool();
                return true;
            default:
                // False tells the caller the tag is not one of this message's fields.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("EnvelopeMessage{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printList(2, "messages", messages);
            printer.printValue(startIndex, 3, "startIndex");
            printer.printValue(isRequest, 4, "isRequest");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
