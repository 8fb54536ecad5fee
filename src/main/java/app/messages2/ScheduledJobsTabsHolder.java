package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 1279. Its tabs (the scheduled jobs' tabs) are not on the wire: the code names no tag
 * for them.
 */
public final class ScheduledJobsTabsHolder implements Message {
    public ArrayList tabs;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(ScheduledJobsTabsHolder.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ScheduledJobsTabsHolder.class, " does not extends ", target));
        }
        writer.writeHeader(1, 1279);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 1279;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ScheduledJobsTabsHolder{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
