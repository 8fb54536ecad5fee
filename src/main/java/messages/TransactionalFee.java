/*
 * Describes a field-less message with id 906 that also holds a raw list, entries. writeTo,
 * readField and appendFields never touch entries, so the list stays off the wire and out of the
 * printed text. entries is null until a caller assigns it.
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
 * Message 906. It has no fields of its own.
 */
public final class TransactionalFee implements Message {
    /**
     * The fee's parts (Money each), as the session keeps them; they are not on the wire.
     */
    public java.util.ArrayList entries;

    @Override
    public boolean isInitialized() {
        return true;
    }

    /**
     * A null target skips the check. Any class other than exactly TransactionalFee throws before
     * the header. Only the header is written, whatever entries holds.
     */
    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(TransactionalFee.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(TransactionalFee.class, " does not extends ", target));
        }
        writer.writeHeader(1, 906);
    }

    /**
     * Returns false for every tag, so a read never fills entries.
     */
    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 906;
    }

    /**
     * With collapsed options this prints "TransactionalFee{..}", otherwise "TransactionalFee{}",
     * and a filled entries list still prints nothing.
     */
    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("TransactionalFee{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
