/*
 * Writes only a header with id -1, reads no fields, and prints as fixed text; a header of -1 is
 * what MessageReader's readMessage overload that takes the instance to fill expects.
 */
package protocol;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A route: its points, in order. The code shows neither its id nor its field's tag:
 * ID is -1, and the list is not read from the wire.
 */
public final class RouteMessage implements Message {
    public static final int ID = -1;
    public ArrayList points;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target other than RouteMessage itself throws a RuntimeException before
        // anything is written.
        if (target != null && !target.equals(RouteMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(RouteMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returns false for every tag, so MessageUtil.merge skips every field.
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        // Collapsed options print RouteMessage{..}; otherwise it prints RouteMessage{}.
        sink.append("RouteMessage{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        // Builds the text through BaseLogger.buildMessage, appending the fields with the default
        // options.
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
