/*
 * Payment order request data written under id 1481 with no fields of its own. It defers to
 * PaymentOrderRequestData's writeTo when given a different target class, and its text form wraps
 * the parent's text inside its own name.
 */
package messages;

import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import text.StringSink;

/**
 * Message 1481. It has no fields of its own.
 */
public final class ExternalPaymentRequestData extends PaymentOrderRequestData {
    @Override
    public int getId() {
        return 1481;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class target) throws IOException {
        // Written as the parent class when that is the target; else this id and the parent's fields.
        if (target != null && !target.equals(ExternalPaymentRequestData.class)) {
            // Any other target, the parent included, goes to the parent's writeTo, which decides
            // what id is written.
            super.writeTo(writer, nested, target);
        } else {
            writer.writeHeader(1, 1481);
            // writeFields resolves to the parent's method and gets null, so nothing is filtered
            // out.
            writeFields(writer, nested, null);
        }
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ExternalPaymentRequestData{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            // Nests the parent's text, giving "ExternalPaymentRequestData{" plus the parent's
            // output plus "}".
            super.appendFields(sink, options);
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
