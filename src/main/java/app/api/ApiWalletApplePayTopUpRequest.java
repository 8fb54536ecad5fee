/*
 * Wallet top-up request of type 1182 that extends ApiWalletTopUpRequest with an optional token
 * data message in field 6 and a payment method id in field 7. write and writeFields work with the
 * superclass through __limit: a limit naming this class is treated as no limit, so the superclass
 * fields are written first and then the two local ones. A limit naming another class hands writing
 * to the superclass alone. readField handles 6 and 7 itself and passes every other number up, and
 * appendFields prints the superclass fields before its own.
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

public final class ApiWalletApplePayTopUpRequest extends ApiWalletTopUpRequest {
    /**
     * optional message ApiApplePayTokenData
     */
    public ApiApplePayTokenData applePayTokenData;

    /**
     * optional string
     */
    public String paymentMethodId;

    @Override
    public final void write(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        // A limit that names another class hands the whole write to the superclass, so fields 6
        // and 7 are not written from here.
        if (__limit != null && !__limit.equals(ApiWalletApplePayTopUpRequest.class)) {
            super.write(__writer, __compress, __limit);
            return;
        }
        __writer.writeTypeId(1, 1182);
        writeFields(__writer, __compress, __limit);
    }

    @Override
    public final boolean isInitialized() {
        return super.isInitialized();
    }

    @Override
    public final void appendFields(StringSink __output, PrintOptions __opts) {
        __output.append("ApiWalletApplePayTopUpRequest{");
        if (__opts.isDepthLimitReached()) {
            __output.append("..}");
            return;
        }
        // The superclass fields are printed inside this class's braces, and the local fields
        // follow after a ", " separator.
        super.appendFields(__output, __opts);

        FieldPrinter f = ApiUtils.startFieldsWithSeparator(__output, ", ", __output, __opts);
        f.appendMessage(6, "applePayTokenData", this.applePayTokenData);
        f.appendString(7, "paymentMethodId", this.paymentMethodId);

        __output.append("}");
    }

    @Override
    public final int getId() {
        return 1182;
    }

    @Override
    public final boolean readField(MessageReader __reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // Only fields 6 and 7 are read here; every other number goes to the superclass, whose
        // result decides whether the field was taken.
        if (fieldNumber == 6) {
            this.applePayTokenData = (ApiApplePayTokenData) __reader.readMessage(registry);
            return true;
        } else if (fieldNumber != 7) {
            return super.readField(__reader, registry, fieldNumber);
        } else {
            this.paymentMethodId = __reader.readString();
            return true;
        }
    }

    @Override
    public final String toString() {
        MessagePrinter messagePrinter = new MessagePrinter(this, 23);
        int marker = MessageUtil.marker;
        return BaseLogger.buildMessage(messagePrinter);
    }

    @Override
    public final void writeFields(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        // A limit equal to this class is cleared so the superclass writes all of its fields. A
        // limit still non-null after this names some other class, and the local fields are then
        // skipped after the superclass call.
        if (__limit != null && __limit.equals(ApiWalletApplePayTopUpRequest.class)) {
            __limit = null;
        }
        super.writeFields(__writer, __compress, __limit);
        if (__limit != null) {
            return;
        }
        ApiApplePayTokenData apiApplePayTokenData = this.applePayTokenData;
        // Both local fields are optional and are omitted when null, so isInitialized depends only
        // on the superclass.
        if (apiApplePayTokenData != null) {
            __writer.writeMessage(6, __compress, __compress ? ApiApplePayTokenData.class : null, apiApplePayTokenData);
        }
        String paymentMethodId = this.paymentMethodId;
        if (paymentMethodId != null) {
            __writer.writeString(7, paymentMethodId);
        }
    }
}
