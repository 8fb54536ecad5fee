/*
 * Carries four optional text settings for a domain and converts them to and from the message
 * format. writeTo emits type id 999, the same value getId returns, then each non-null string under
 * its own index from 2 to 5. readField reads the same indexes back into the matching fields. With
 * no required field, isValid always returns true, and an empty instance writes only its header.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class DomainSettingsResponse implements Message {
    public String redirectUrl;

    public String clientId;

    public String favicon;
    public String title;

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A non-null context must be this exact class; any other aborts before the header is
        // written.
        if (context != null && !context.equals(DomainSettingsResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DomainSettingsResponse.class, " does not extends ", context));
        }
        writer.writeType(1, 999);
        if (context != null && context.equals(DomainSettingsResponse.class)) {
            context = null;
        }
        // Context is always null here; null strings are skipped instead of rejected, since none of
        // the four is required.
        if (context == null) {
            if (redirectUrl != null) {
                writer.writeString(2, redirectUrl);
            }
            if (clientId != null) {
                writer.writeString(3, clientId);
            }
            if (favicon != null) {
                writer.writeString(4, favicon);
            }
            if (title != null) {
                writer.writeString(5, title);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        // Indexes match writeTo: 2 is redirectUrl, 3 is clientId, 4 is favicon and 5 is title; any
        // other index returns false.
        switch (fieldIndex) {
            case 2:
                this.redirectUrl = reader.readString();
                break;
            case 3:
                this.clientId = reader.readString();
                break;
            case 4:
                this.favicon = reader.readString();
                break;
            case 5:
                this.title = reader.readString();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 999;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("DomainSettingsResponse{");
        String separator;
        // Compact mode prints only the name and "..}", hiding all four values.
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // The labels carry no asterisk because none of these fields is required.
        printer.printString(2, "redirectUrl", this.redirectUrl);
        printer.printString(3, "clientId", this.clientId);
        printer.printString(4, "favicon", this.favicon);
        printer.printString(5, "title", this.title);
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
        ToStringFunction function = new ToStringFunction(this, 10);
        return BaseLogger.buildMessage(function);
    }
}
