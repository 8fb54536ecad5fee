/*
 * Card-based wallet top-up request of type 1181 that adds one optional field, cvv in field 5, to
 * ApiWalletTopUpRequest. It handles the limit the same way as the other top-up subclass: a limit
 * equal to this class is cleared, so the superclass fields and then cvv are written, and any other
 * limit is left to the superclass. appendFields masks the cvv when printing.
 */
package app.api;

import java.io.IOException;

import format.FieldPrinter;
import app.log.BaseLogger;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiWalletCardTopUpRequest extends ApiWalletTopUpRequest {
    /**
     * optional string
     */
    public String cvv;

    @Override
    public final boolean isInitialized() {
        return super.isInitialized();
    }

    @Override
    public final boolean readField(MessageReader __reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // Field 5 is the only number handled here; every other number goes to the superclass.
        if (fieldNumber != 5) {
            return super.readField(__reader, registry, fieldNumber);
        } else {
            this.cvv = __reader.readString();
            return true;
        }
    }

    @Override
    public final int getId() {
        return 1181;
    }

    @Override
    public final void write(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        // A limit that names another class hands the whole write to the superclass, and cvv is not
        // written.
        if (__limit != null && !__limit.equals(ApiWalletCardTopUpRequest.class)) {
            super.write(__writer, __compress, __limit);
            return;
        }
        __writer.writeTypeId(1, 1181);
        writeFields(__writer, __compress, __limit);
    }

    @Override
    public final void appendFields(StringSink __output, PrintOptions __opts) {
        __output.append("ApiWalletCardTopUpRequest{");
        if (__opts.isDepthLimitReached()) {
            __output.append("..}");
            return;
        }
        super.appendFields(__output, __opts);

        FieldPrinter f = ApiUtils.startFieldsWithSeparator(__output, ", ", __output, __opts);
        // The cvv value itself is not printed: a set value shows as "***" and an unset one as
        // null, so toString output does not contain it.
        f.appendString(5, "cvv", this.cvv == null ? null : "***");

        __output.append("}");
    }

    @Override
    public final String toString() {
        MessagePrinter messagePrinter = new MessagePrinter(this, 24);
        int marker = MessageUtil.marker;
        return BaseLogger.buildMessage(messagePrinter);
    }

    @Override
    public final void writeFields(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        // Clearing a limit equal to this class lets the superclass write all its fields. Any other
        // non-null limit stops the method after the superclass call, before cvv.
        if (__limit != null && __limit.equals(ApiWalletCardTopUpRequest.class)) {
            __limit = null;
        }
        super.writeFields(__writer, __compress, __limit);
        if (__limit != null) {
            return;
        }
        String cvv = this.cvv;
        // The value goes out unmasked on the wire; a null cvv omits field 5.
        if (cvv != null) {
            __writer.writeString(5, cvv);
        }
    }
}
