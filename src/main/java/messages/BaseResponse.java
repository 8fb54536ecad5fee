/*
 * A message with no body fields of its own. writeTo emits the header with id -1 and then delegates
 * to writeFields, the hook that subclasses override to append their fields. Reading consumes no
 * tag, and printing shows only the class name.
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
 * Base of the messages that add their fields after its own, which it has none of. No registry makes
 * it, so its ID is -1.
 */
public class BaseResponse implements Message {
    public static final int ID = -1;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only a null target or BaseResponse itself passes; a subclass passed as target throws
        // here, before any header is written.
        if (target != null && !target.equals(BaseResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(BaseResponse.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        writeFields(writer, nested, target);
    }

    /** Writes the fields of this class for the subclasses to add theirs after: none. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // False for every tag, so no field is ever consumed at this level.
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("BaseResponse{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
