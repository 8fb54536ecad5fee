/*
 * Field-less message with id 908: writeTo checks the target and writes only the header, and
 * readField claims no tag, so an instance carries nothing but its id.
 */
package messages;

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
 * Message 908 of the first commit's table (app.store.BaseStatementRunner), its only reader; no
 * file names its fields.
 */
public final class FeeList implements Message {
    public static final int ID = 908;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A target of any other class throws; null or FeeList passes.
        if (target != null && !target.equals(FeeList.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(FeeList.class, " does not extends ", target));
        }
        // Only the header goes out; there are no fields to follow it.
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Every tag comes back false, so any field that arrives is left to the caller.
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        // Prints "FeeList{}", or "FeeList{..}" in collapsed mode.
        sink.append("FeeList{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
