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
 * Message 408. It has no fields of its own.
 */
public final class ScheduledJobsEmptyHolder implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(ScheduledJobsEmptyHolder.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ScheduledJobsEmptyHolder.class, " does not extends ", target));
        }
        writer.writeHeader(1, 408);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 408;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ScheduledJobsEmptyHolder{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
