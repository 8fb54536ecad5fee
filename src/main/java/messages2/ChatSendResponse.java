/*
 * Wraps a single nested TimePUID under tag 2. writeTo writes the header with ID and then the id
 * only when it is set, readField accepts tag 2 alone, and appendFields prints the id unless the
 * options are collapsed.
 */
package messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.TimePUID;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * The server's answer to a ChatSendRequest: the id it gave the message (a TimePUID: when it took it
 * and who wrote it), which the chat's store keeps as the sent message's key
 * (app.cache.CacheResponseHandler). Its id is the app's table's; no file names
 * its tag. Tag: messageId 2 (TimePUID, 8).
 */
public final class ChatSendResponse implements Message {
    public static final int ID = 286;
    public TimePUID messageId;

    public ChatSendResponse() {
    }

    /**
     * Keeps the id as given; a null id makes writeTo emit only the header.
     */
    public ChatSendResponse(TimePUID messageId) {
        this.messageId = messageId;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target must be exactly this class, or the write fails with a RuntimeException
        // before the header.
        if (target != null && !target.equals(ChatSendResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ChatSendResponse.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // With no id set, the written message is the bare header and reads back with messageId
        // null.
        if (messageId != null) {
            writer.writeMessage(2, nested, null, messageId);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Only tag 2 is taken; any other tag returns false without reading from the reader.
        if (tag == 2) {
            // The cast throws ClassCastException if the reader returns anything other than a
            // TimePUID.
            messageId = (TimePUID) reader.readMessage(registry);
            return true;
        }
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ChatSendResponse{");
        // Collapsed output is "ChatSendResponse{..}" with the id left out.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "messageId", messageId);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
