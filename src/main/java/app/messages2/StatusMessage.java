package app.messages2;

import messages.EntityId;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 411, the driver's status as the server reports it to the driver controller: the job the
 * driver is connected to and the driver's connection state (what the job store reads; the code
 * names no wire tags for them, so they are not on the wire).
 */
public final class StatusMessage implements Message {
    public EntityId jobId;
    public ConnectionState connection;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(StatusMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(StatusMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, 411);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 411;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("StatusMessage{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
