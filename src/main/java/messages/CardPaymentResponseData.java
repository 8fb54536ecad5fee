/*
 * Card payment response message with id 1478 that adds one optional string field, tag 2, to the
 * fields of ExtendableResponseBase. writeTo writes the header and hands off to writeFields.
 * writeFields lets the base class write its part first, then writes the URL only when this class
 * itself is the target type. readField restores the URL from tag 2, and appendFields and toString
 * render it as text.
 */
package messages;

import encoding.MessageWriter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;
import app.api.ApiUtils;

public final class CardPaymentResponseData extends ExtendableResponseBase {
    public String payment3dsUrl;

    @Override
    public final void writeFields(MessageWriter output, boolean headerAndType, Class expctedSuperType)
            throws IOException {
        // An expected type equal to this class collapses to null, so the own field gets written.
        // Any other type passes to the base unchanged and keeps the URL out of the output.
        Class<?> type = expctedSuperType != null && expctedSuperType.equals(CardPaymentResponseData.class) ? null
                : expctedSuperType;
        super.writeFields(output, headerAndType, type);
        if (type == null && this.payment3dsUrl != null) {
            output.writeString(2, this.payment3dsUrl);
        }

    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
            throws IOException {
        // Null or this exact class means the message is written as itself under header id 1478.
        // Any other expected type is handed to the base class's writeTo instead.
        if (expctedSuperType == null || expctedSuperType.equals(CardPaymentResponseData.class)) {
            output.writeHeader(1, 1478);
            this.writeFields(output, messageHeader, expctedSuperType);
        } else {
            super.writeTo(output, messageHeader, expctedSuperType);
        }

    }

    @Override
    public final boolean readField(MessageReader input, ExtensionRegistry extensions, int tag) throws IOException {
        // Returns true only when tag 2 is consumed. Tag 0 and unknown tags return false, leaving
        // them to the caller.
        switch (tag) {
            case 0:
                return false;
            case 2:
                this.payment3dsUrl = input.readString();
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final int getId() {
        return 1478;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("CardPaymentResponseData{");
        if (!options.isCompact()) {
            super.appendFields(sink, options);
            ApiUtils.startFieldsWithSeparator(sink, ", ", sink, options).printString(2, "payment3dsUrl", this.payment3dsUrl);
            sink.append("}");
        } else {
            sink.append("..}");
        }
    }

    public final String toString() {
        // Index 18 makes MessageConsumer cast the delegate to CardPaymentResponseData and call its
        // appendFields with default options. BaseLogger.buildMessage then produces the string.
        MessageConsumer consumer = new MessageConsumer(this, 18);
        int flags = MessageUtil.flags;
        return BaseLogger.buildMessage(consumer);
    }
}
