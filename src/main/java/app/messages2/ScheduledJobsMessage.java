/*
 * Implements message 955, a fieldless message whose entire wire form is its header with the id. It
 * claims no tag when read and is always complete. Its text form is the bare class name, or the
 * name with ".." when collapsed. The id literal is used both by writeTo and by getId.
 */
package app.messages2;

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
 * Message 955, the driver's request for the scheduled jobs, which the server answers with them
 * (ScheduledJobsTabsHolder, 1279). It has no fields of its own.
 */
public final class ScheduledJobsMessage implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only a null target or exactly ScheduledJobsMessage.class is accepted; other classes
        // throw a RuntimeException.
        if (target != null && !target.equals(ScheduledJobsMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ScheduledJobsMessage.class, " does not extends ", target));
        }
        // Nothing follows the header because the message has no fields.
        writer.writeHeader(1, 955);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returns false for every tag, so reading takes nothing.
        return false;
    }

    @Override
    public int getId() {
        return 955;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ScheduledJobsMessage{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
