/*
 * Payment account request data written under id 1492 with no fields of its own. When asked for
 * another target it lets PaymentAccountRequestData's writeTo handle the write, and its text form
 * wraps the parent's text inside its own name.
 */
package messages;

import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import text.StringSink;

/**
 * Message 1492. It has no fields of its own.
 */
public final class ExternalAccountRequestData extends PaymentAccountRequestData {
    @Override
    public int getId() {
        return 1492;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class target) throws IOException {
        // Written as the parent class when that is the target; else this id and the parent's fields.
        if (target != null && !target.equals(ExternalAccountRequestData.class)) {
            // Any target other than this class, the parent included, is passed on unchanged, so
            // the parent's writeTo decides what is written or whether it throws.
            super.writeTo(writer, nested, target);
        } else {
            writer.writeHeader(1, 1492);
            // writeContents comes from the parent and gets null, so no field is filtered out.
            writeContents(writer, nested, null);
        }
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ExternalAccountRequestData{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            // Output nests, for example "ExternalAccountRequestData{" then the parent's own text
            // and a closing brace.
            super.appendFields(sink, options);
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
