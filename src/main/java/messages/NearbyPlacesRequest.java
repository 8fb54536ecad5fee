/*
 * A message with no fields: writeTo emits only the header with id 679, and readField claims no
 * tag. A target class other than its own makes writeTo throw. The printed form is the class name
 * with empty braces, or with .. inside them when collapsed.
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
 * Message 679, its id in the app's table (app.store.BaseStatementRunner; 908 there is FeeList).
 * It has no fields of its own.
 */
public final class NearbyPlacesRequest implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(NearbyPlacesRequest.class)) {
            // The same target check as the other field-less messages, so a caller asking for any
            // other class gets a RuntimeException, not a partial write.
            throw new RuntimeException(ApiUtils.mismatchMessage(NearbyPlacesRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, 679);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Always false, so every incoming tag is left for the caller to handle.
        return false;
    }

    @Override
    public int getId() {
        return 679;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("NearbyPlacesRequest{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
