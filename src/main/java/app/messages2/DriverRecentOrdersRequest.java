/*
 * Marker request that carries only its id. writeTo checks the requested target class and then
 * writes 283 under tag 1 and nothing else. readField claims no tag and isInitialized always holds,
 * so every instance is alike.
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
 * Message 283: the driver's request for the recent jobs, answered by DriverRecentOrdersResponse
 * (284, the message the app's table puts after it). It has no fields of its own.
 */
public final class DriverRecentOrdersRequest implements Message {
    public static final int ID = 283;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A null target skips the check. Any class other than this one throws a RuntimeException,
        // with text from ApiUtils.mismatchMessage, before anything reaches the writer.
        if (target != null && !target.equals(DriverRecentOrdersRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DriverRecentOrdersRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        // Prints DriverRecentOrdersRequest{..} when the options are collapsed and
        // DriverRecentOrdersRequest{} otherwise, since there are no fields to list.
        sink.append("DriverRecentOrdersRequest{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
