/*
 * Subclass of the payment order request data that adds no fields of its own, only its type id 1485
 * and its own printed name. writeTo writes that id for a null or matching context and then calls
 * writeFields, which clears a matching context and delegates wholly to the parent. Any other
 * context goes to the parent's writeTo.
 */
package messages;

import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.MessageReader;
import printing.PrintOptions;
import text.StringSink;
import java.io.IOException;

public final class MtnPaymentRequestData extends PaymentOrderRequestData {

    @Override
    public final void writeFields(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // Clearing a matching context lets the parent treat this call as a full write of its own
        // fields.
        if (context != null && context.equals(MtnPaymentRequestData.class)) {
            context = null;
        }
        super.writeFields(writer, writeType, context);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A null context or this class writes this class's header; any other context is handled
        // entirely by the parent.
        if (context == null || context.equals(MtnPaymentRequestData.class)) {
            writer.writeType(1, 1485);
            writeFields(writer, writeType, context);
            return;
        }
        super.writeTo(writer, writeType, context);
    }

    @Override
    public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        // With no fields of its own, every index is left to the parent.
        return super.mergeFrom(reader, registry, fieldIndex);
    }

    @Override
    public final int getId() {
        return 1485;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("MtnPaymentRequestData{");
        String separator;
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        // Only the parent's fields are printed between this class's name and the closing brace.
        super.appendFields(sink, options);
        separator = ", ";
        sink.append(separator);
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final String toString() {
        ToStringWrapper wrapper = new ToStringWrapper(this, 22);
        return BaseLogger.buildMessage(wrapper);
    }

}
