/*
 * Carries one string, requestId, written as field 2 after the header. readField fills it back from
 * tag 2, so a written message reads back with the same id. isInitialized reports whether the id is
 * set, and printing shows the field unless the options are collapsed.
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
 * A request the app sends by its request id. No registry makes it, so its ID is -1; the code does
 * not show its tags: requestId 2.
 */
public final class RequestMessage implements Message {
    public static final int ID = -1;

    public String requestId;

    public RequestMessage() {
    }

    public RequestMessage(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Stays false until requestId is set, either by the second constructor or by reading tag 2.
     */
    @Override
    public boolean isInitialized() {
        return requestId != null;
    }

    /**
     * Checks no target, so any target, null included, is accepted.
     */
    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeHeader(1, ID);
        // A null id writes only the header, and reading that back leaves requestId null. For
        // example, new RequestMessage("r1") writes the header, then field 2 holding "r1".
        if (requestId != null) {
            writer.writeString(2, requestId);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Any tag other than 2 returns false without reading anything from reader.
        if (tag != 2) {
            return false;
        }
        requestId = reader.readString();
        return true;
    }

    @Override
    public int getId() {
        return ID;
    }

    /**
     * Collapsed options give "RequestMessage{..}" without the field. Otherwise FieldPrinter prints
     * requestId under tag 2 and name "requestId" before the closing brace.
     */
    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("RequestMessage{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            new FieldPrinter(sink, options).printValue(requestId, 2, "requestId");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
