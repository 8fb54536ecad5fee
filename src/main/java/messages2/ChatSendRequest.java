/*
 * Carries an outgoing chat message: two EntityId references and the text. It can be built empty
 * for readField to fill as tags arrive, or filled at once through the three-argument constructor.
 * writeTo then writes a header with ID followed by the set fields under tags 2 to 4, and
 * appendFields and toString print the same three fields for logs.
 */
package messages2;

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
 * A chat message the driver sends (the chat's ChatService.send, app.chat2.ChatPresenter): the chat
 * it goes to (the recipient), who sends it and its text; the server answers with ChatSendResponse.
 * Its id is the app's table's (app.store.BaseStatementRunner); no file names its tags. Tags: recipient 2, sender 3, text 4.
 */
public final class ChatSendRequest implements Message {
    public static final int ID = 285;
    public EntityId recipient;
    public EntityId sender;
    public String text;

    /**
     * Leaves every field null; readField fills them in as their tags arrive.
     */
    public ChatSendRequest() {
    }

    /**
     * Stores the arguments as given, with no null checks; a null argument just means that field is
     * not written.
     */
    public ChatSendRequest(EntityId recipient, EntityId sender, String text) {
        this.recipient = recipient;
        this.sender = sender;
        this.text = text;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Any non-null target other than exactly this class aborts the write with a
        // RuntimeException.
        if (target != null && !target.equals(ChatSendRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ChatSendRequest.class, " does not extends ", target));
        }
        // The header always goes first, even when every field is null and nothing follows it.
        writer.writeHeader(1, ID);
        if (recipient != null) {
            writer.writeMessage(2, nested, null, recipient);
        }
        if (sender != null) {
            writer.writeMessage(3, nested, null, sender);
        }
        if (text != null) {
            writer.writeString(4, text);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Unknown tags return false without reading anything; a repeated tag replaces the earlier
        // value.
        switch (tag) {
            case 2:
                // Throws ClassCastException if the reader yields something other than an EntityId.
                recipient = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                sender = (EntityId) reader.readMessage(registry);
                return true;
            case 4:
                text = reader.readString();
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
        sink.append("ChatSendRequest{");
        // Collapsed printing yields just "ChatSendRequest{..}".
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // Printed in tag order, matching the order of writeTo.
        printer.printMessage(2, "recipient", recipient);
        printer.printMessage(3, "sender", sender);
        printer.printValue(text, 4, "text");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
