/*
 * Non-final message with id 1475 and no fields of its own. writeTo checks the expected type,
 * writes the header and calls writeContents, which subclasses can override to add fields. Reading
 * accepts no tags. Unknown fields are kept and printed through MessageUtil, and the two methods
 * that do so are final.
 */
package messages;

import encoding.MessageWriter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;

public class PaymentAccountRequestData implements Message {
    public void writeContents(MessageWriter output, boolean headerAndType, Class expctedSuperType)
        throws IOException {
        // No fields of its own; the type comparison has no effect.
        if (expctedSuperType != null) {
            expctedSuperType.equals(PaymentAccountRequestData.class);
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        // Only null or this exact class is accepted. A subclass passing its own class as the
        // expected type fails here unless it overrides writeTo. The error text uses the runtime
        // class from getClass().
        if (expctedSuperType != null && !expctedSuperType.equals(PaymentAccountRequestData.class)) {
            throw new RuntimeException(this.getClass() + " does not extends " + expctedSuperType);
        } else {
            // The header id is the literal 1475, even if a subclass overrides getId.
            output.writeHeader(1, 1475);
            this.writeContents(output, messageHeader, expctedSuperType);
        }
    }

    @Override
    public boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag)
        throws IOException {
        // Returns false for every tag, so the base class reads nothing itself.
        return false;
    }

    @Override
    public int getId() {
        return 1475;
    }

    @Override
    public void appendFields(StringSink builder, PrintOptions options) {
        builder.append("PaymentAccountRequestData{");
        // Compact output gives PaymentAccountRequestData{..}; otherwise the output is
        // PaymentAccountRequestData{}.
        builder.append(options.isCompact() ? "..}" : "}");
    }

    @Override
    public final StringSink appendUnknownFields(StringSink sink) {
        MessageUtil.appendUnknown(this, sink);
        return sink;
    }

    @Override
    public final void mergeUnknownFields(MessageReader input, ExtensionRegistry extensions) throws IOException {
        MessageUtil.mergeUnknown(this, input, extensions);
    }

    public String toString() {
        // Wraps this message with index 3 in a ToStringSupplierWithId, which
        // BaseLogger.buildMessage turns into the string.
        ToStringSupplierWithId toStringSupplierWithId = new ToStringSupplierWithId(this, 3);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(toStringSupplierWithId);
    }
}
