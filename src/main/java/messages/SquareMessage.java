/*
 * Pairs a required point with a required span and converts the pair to and from the message
 * format. writeTo emits type id 22, as getId returns, then the point as nested message 2 and the
 * span as nested message 3. readField reads them back at the same indexes. isValid reports whether
 * both are set, and writeTo throws when either is missing.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class SquareMessage implements Message {

    public SquareMessage() {
    }

    public SquareMessage(PointMessage point, Span span) {
        this.point = point;
        this.span = span;
    }

    public PointMessage point;
    public Span span;

    @Override
    public final boolean isValid() {
        return point != null && span != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A non-null context must be this exact class; any other aborts before the header is
        // written.
        if (context != null && !context.equals(SquareMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(SquareMessage.class, " does not extends ", context));
        }
        writer.writeType(1, 22);
        if (context != null && context.equals(SquareMessage.class)) {
            context = null;
        }
        if (context == null) {
            // If point is missing, this throws after the type header is written; if only span is
            // missing, the point has been written too.
            if (point == null) {
                throw new RequiredFieldException("Square", "point");
            }
            // With writeType true, the nested message gets its own class as context; with false,
            // it gets none.
            writer.writeMessage(2, writeType, (writeType) ? PointMessage.class : null, this.point);
            if (span == null) {
                throw new RequiredFieldException("Square", "span");
            }
            writer.writeMessage(3, writeType, (writeType) ? Span.class : null, this.span);
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 2:
                // The cast assumes index 2 holds a PointMessage; any other message type there
                // throws ClassCastException.
                this.point = (PointMessage) reader.readMessage(registry);
                break;
            case 3:
                this.span = (Span) reader.readMessage(registry);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 22;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("Square{");
        String separator;
        // Compact mode prints only the name and "..}", hiding point and span.
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "point*", this.point);
        printer.printMessage(3, "span*", this.span);
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final StringSink writeUnknownFields(StringSink sink) {
        MessageUtil.appendUnknownFields(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeUnknownFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        ToStringWrapper wrapper = new ToStringWrapper(this, 0);
        return BaseLogger.buildMessage(wrapper);
    }

}
