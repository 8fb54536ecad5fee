/*
 * Holds a login result and moves it between its two fields and the wire. writeTo emits the header
 * with id 129, then the success flag, then the payload only when one is set. readField fills the
 * same fields tag by tag as the reader hands them over. appendFields and toString render both
 * fields for logs, or a short stub when the options ask for a collapsed form.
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
 * The server's answer to a login (id 129): whether it succeeded and, if so, the session's payload.
 * The code does not show its tags: success 2, payload 3.
 */
public final class LoginResponse implements Message {
    public static final int ID = 129;

    /**
     * Defaults to false, so a response read without a tag 2 reads as a failure.
     */
    public boolean success;
    public Message payload;

    @Override
    public boolean isInitialized() {
        // No field is required here, and a null payload is simply left out by writeTo.
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeHeader(1, ID);
        writer.writeBool(2, success);
        // A null payload writes nothing for tag 3, so a reader of this message leaves its own
        // payload unset.
        if (payload != null) {
            writer.writeMessage(3, nested, null, payload);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                success = reader.readBool();
                return true;
            case 3:
                // Each tag 3 replaces whatever payload was read before.
                payload = reader.readMessage(registry);
                return true;
            default:
                // False means the tag is not one of this message's, and what happens to that field
                // is up to the caller.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("LoginResponse{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(success, 2, "success");
            printer.printValue(payload, 3, "payload");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
