/*
 * Carries two optional fields, a nested job id and a connection state: writeTo writes header 1
 * with 411 and then each field that is set, readField fills the fields back in by tag, and
 * appendFields renders them. The id in the header and the one getId returns are the same literal,
 * so changing one means changing the other.
 */
package app.messages2;

import messages.EntityId;

import app.api.ApiUtils;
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
 * Message 411, the driver's status as the server reports it to the driver controller: the job the
 * driver is connected to (tag 2) and the driver's connection state (tag 3), what the lifecycle
 * controller keeps (CompletableMapper 0). The server sends it when the driver goes online or
 * offline (SetOnlineMessage, 410).
 */
public final class StatusMessage implements Message {
    public EntityId jobId;
    public ConnectionState connection;

    @Override
    public boolean isInitialized() {
        // Always true: both fields are optional, so even an empty message may be written.
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(StatusMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(StatusMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, 411);
        if (jobId != null) {
            // The id goes out as a nested message under tag 2, with the caller's nested flag
            // passed on and no target class.
            writer.writeMessage(2, nested, null, jobId);
        }
        if (connection != null) {
            // Only the state's code is written, so it must match what ConnectionState.forNumber
            // reads back.
            writer.writeEnum(3, connection.code);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The cast assumes that the nested message read under tag 2 is an EntityId;
                // anything else throws ClassCastException.
                jobId = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                connection = ConnectionState.forNumber(reader.readEnum());
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return 411;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("StatusMessage{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "jobId", jobId);
        printer.printValue(connection, 3, "connection");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
