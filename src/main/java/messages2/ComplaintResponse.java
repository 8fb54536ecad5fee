/*
 * Puts a DriverGroup on the wire: its inherited id and its list of driver sessions. writeTo emits
 * the header with ID, the id under tag 2 and one tag-3 entry per session. readField rebuilds the
 * list by appending each tag-3 entry as it arrives, so order is kept across a round trip. Unlike
 * the other messages here, nested writes pass the class expected of each child when nested is
 * true.
 */
package messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import app.messages2.DriverGroup;
import app.messages2.DriverSession;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 918 of the app's table (app.store.BaseStatementRunner), which lists it after
 * ComplaintRequest and before ReviewInfo. The session controller reads 918 as a group of driver
 * sessions (DriverGroup: its id and sessions, which OrderGroupsList lists); no file names the tags:
 * id 2, each session 3 (DriverSession, 236).
 */
public final class ComplaintResponse extends DriverGroup implements Message {
    public static final int ID = 918;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target must be exactly ComplaintResponse; a plain DriverGroup target also
        // fails here with a RuntimeException.
        if (target != null && !target.equals(ComplaintResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ComplaintResponse.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (id != null) {
            // When nested, the id is written with EntityId.class as its target, otherwise with
            // none.
            writer.writeMessage(2, nested, nested ? EntityId.class : null, id);
        }
        // A null list writes no tag 3, and so does an empty one, so an empty list reads back as
        // null rather than empty.
        if (sessions != null) {
            for (DriverSession session : sessions) {
                // Each session is its own tag-3 entry, so three sessions produce three entries in
                // list order.
                writer.writeMessage(3, nested, nested ? DriverSession.class : null, session);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                id = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                // The list is made on the first tag-3 entry, so a message without sessions reads
                // back with sessions null; entries A then B read back as [A, B].
                if (sessions == null) {
                    sessions = new ArrayList<>();
                }
                // Throws ClassCastException if the reader returns anything other than a
                // DriverSession.
                sessions.add((DriverSession) reader.readMessage(registry));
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
        sink.append("ComplaintResponse{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "id", id);
        // Sessions print as one repeated field under tag 3, after the id.
        printer.repeatedField(3, "sessions", sessions);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
