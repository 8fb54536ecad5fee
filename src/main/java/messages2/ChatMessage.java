/*
 * Holds one chat message as five optional fields and moves it to and from the wire. writeTo emits
 * a header carrying ID and then each field that is set, under its own tag. readField is called
 * once per incoming tag to fill the matching field, so a field left null on write stays null after
 * a read. appendFields renders the same fields for logs, and toString drives it with the default
 * print options.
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
 * A chat message the server hands on (a passenger's message in the driver's chat): its id, its
 * text, the chat it belongs to and the other party (the fields of app.messages2.RouteSummary, which
 * app.key.RouteKey is made from: start, end) and who wrote it (owner). Its id is the app's table's
 * (app.store.BaseStatementRunner); no file names its tags. Tags: id 2, text 3, chat 4, party 5, author 6.
 */
public final class ChatMessage implements Message {
    public static final int ID = 282;
    public Long id;
    public String text;
    public EntityId chat;
    public EntityId party;
    public EntityId author;

    /**
     * No field is required, so a message with every field null still counts as ready to write.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target must be exactly this class; a subclass or any other type aborts with a
        // RuntimeException before anything is written.
        if (target != null && !target.equals(ChatMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ChatMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // Each field is written only when set, so an unset field costs nothing on the wire; the
        // check also keeps the Long from being unboxed while null.
        if (id != null) {
            writer.writeLong(2, id);
        }
        if (text != null) {
            writer.writeString(3, text);
        }
        if (chat != null) {
            // The nested id goes out with a null target, so no particular class is demanded of it.
            writer.writeMessage(4, nested, null, chat);
        }
        if (party != null) {
            writer.writeMessage(5, nested, null, party);
        }
        if (author != null) {
            writer.writeMessage(6, nested, null, author);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Called once per tag read; a repeated tag overwrites the earlier value, and any tag
        // outside 2 to 6 returns false without reading from the reader.
        switch (tag) {
            case 2:
                id = reader.readLong();
                return true;
            case 3:
                text = reader.readString();
                return true;
            case 4:
                // The cast throws ClassCastException if the reader returns anything other than an
                // EntityId for this tag.
                chat = (EntityId) reader.readMessage(registry);
                return true;
            case 5:
                party = (EntityId) reader.readMessage(registry);
                return true;
            case 6:
                author = (EntityId) reader.readMessage(registry);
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
        sink.append("ChatMessage{");
        // Collapsed output stops after the class name, giving "ChatMessage{..}" with no field
        // values.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        // Fields print in the same tag order, 2 through 6, that writeTo uses.
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printValue(id, 2, "id");
        printer.printValue(text, 3, "text");
        printer.printMessage(4, "chat", chat);
        printer.printMessage(5, "party", party);
        printer.printMessage(6, "author", author);
        sink.append("}");
    }

    @Override
    public String toString() {
        // The lambda casts the sink to StringSink, so buildMessage has to hand it one or the cast
        // fails.
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
