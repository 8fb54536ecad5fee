/*
 * An empty message whose wire form is only the header with ID and whose printed form is only the
 * class name.
 */
package messages2;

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
 * Message 511 of the app's table (app.store.BaseStatementRunner), which lists it after OfferTimeout
 * and before DispatchRequest. No file reads it, so it has no fields.
 */
public final class DispatchInfo implements Message {
    public static final int ID = 511;

    /**
     * With nothing to fill, an instance is always ready to write.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A set target must be exactly DispatchInfo, or a RuntimeException is thrown and nothing
        // is written.
        if (target != null && !target.equals(DispatchInfo.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DispatchInfo.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returns false for every tag without consuming input.
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        // Prints "DispatchInfo{}" normally and "DispatchInfo{..}" when collapsed.
        sink.append("DispatchInfo{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
