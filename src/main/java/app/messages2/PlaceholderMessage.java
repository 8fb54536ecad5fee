/*
 * Implements a message that carries an int kind in memory but writes only a header with id -1. The
 * kind is set once by the constructor and is never written, read or printed. Two placeholders with
 * different kinds therefore produce the same bytes and the same text.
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
 * The message an order's store entry holds before the order's own message comes (see
 * app.subjects.SubjectNode); the number is the one its maker gives. The code shows no id for it:
 * ID is -1, and it has no fields on the wire.
 */
public final class PlaceholderMessage implements Message {
    public static final int ID = -1;
    /**
     * Final and set only in the constructor; it exists only on this object and is lost on any
     * write and read-back.
     */
    public final int kind;

    public PlaceholderMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only a null target or exactly PlaceholderMessage.class is accepted; any other class
        // throws a RuntimeException.
        if (target != null && !target.equals(PlaceholderMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PlaceholderMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returns false for every tag, so reading never restores kind.
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        // Omits kind: the output is "PlaceholderMessage{}", or "PlaceholderMessage{..}" when
        // collapsed.
        sink.append("PlaceholderMessage{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
