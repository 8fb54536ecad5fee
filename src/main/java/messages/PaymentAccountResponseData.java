/*
 * Non-final message with id 1476 and no fields of its own, which subclasses can extend. writeTo
 * validates the expected type, writes the header and then calls writeContents, the hook a subclass
 * overrides to write its fields. mergeFrom claims no tags. Unknown-field handling goes through
 * MessageUtil and is final.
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

public class PaymentAccountResponseData implements Message {
    public void writeContents(MessageWriter output, boolean headerAndType, Class expctedSuperType)
        throws IOException {
        // No fields of its own; the type comparison has no effect.
        if (expctedSuperType != null) {
            expctedSuperType.equals(PaymentAccountResponseData.class);
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        // Accepts only null or this exact class. A subclass passing its own class here throws
        // unless it overrides writeTo, and the message names the runtime class.
        if (expctedSuperType != null && !expctedSuperType.equals(PaymentAccountResponseData.class)) {
            throw new RuntimeException(this.getClass() + " does not extends " + expctedSuperType);
        } else {
            // The header id is the literal 1476, independent of any override of getId.
            output.writeHeader(1, 1476);
            this.writeContents(output, messageHeader, expctedSuperType);
        }
    }

    @Override
    public boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag)
        throws IOException {
        // Returns false for every tag, so each tag is left to the caller or to a subclass
        // override.
        return false;
    }

    @Override
    public int getId() {
        return 1476;
    }

    @Override
    public void appendFields(StringSink builder, PrintOptions options) {
        builder.append("PaymentAccountResponseData{");
        // Prints PaymentAccountResponseData{..} when compact and PaymentAccountResponseData{}
        // otherwise.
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
        // Wraps this message with index 4 in a ToStringSupplierWithId, which
        // BaseLogger.buildMessage turns into the string.
        ToStringSupplierWithId toStringSupplierWithId = new ToStringSupplierWithId(this, 4);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(toStringSupplierWithId);
    }
}
