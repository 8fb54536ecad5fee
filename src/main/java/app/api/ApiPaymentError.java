/*
 * Message type 1112 reporting a payment failure: a required code, message and error type, plus an
 * optional attribute, error id and common failure reason. write validates the limit and writes the
 * type id, then fields 2 to 7 in order. It throws RequiredFieldException at the first null
 * required field and skips null optional ones. readField dispatches on the field number with a
 * switch, decodes the two enum fields from their integer codes, and returns false for numbers it
 * does not own.
 */
package app.api;

import java.io.IOException;

import format.FieldPrinter;
import app.log.BaseLogger;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiPaymentError implements Message {
    /**
     * required string
     */
    public String code;

    /**
     * required string
     */
    public String message;

    /**
     * optional string
     */
    public String attribute;

    /**
     * required enum PaymentErrorType
     */
    public PaymentErrorType paymentErrorType;

    /**
     * optional string
     */
    public String paymentErrorId;

    /**
     * optional enum PaymentFailureReason
     */
    public PaymentFailureReason commonPaymentError;

    @Override
    public final int getId() {
        return 1112;
    }

    @Override
    public final boolean isInitialized() {
        // Matches the three null checks in write; attribute, paymentErrorId and commonPaymentError
        // may all be null.
        return this.code != null && this.message != null && this.paymentErrorType != null;
    }

    @Override
    public final void write(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        if (__limit != null && !__limit.equals(ApiPaymentError.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiPaymentError.class, " does not extends ", __limit));
        }
        __writer.writeTypeId(1, 1112);
        // This is always true here, because the check above throws for any other non-null limit.
        if (__limit == null || __limit.equals(ApiPaymentError.class)) {
            String code = this.code;
            if (code == null) {
                throw new RequiredFieldException("ApiPaymentError", "code");
            }
            // A missing code throws before anything past the type id is written, while a missing
            // paymentErrorType throws only after fields 2 to 4 are out.
            __writer.writeString(2, code);
            String message = this.message;
            if (message == null) {
                throw new RequiredFieldException("ApiPaymentError", "message");
            }
            __writer.writeString(3, message);
            String attribute = this.attribute;
            if (attribute != null) {
                __writer.writeString(4, attribute);
            }
            PaymentErrorType paymentErrorType = this.paymentErrorType;
            if (paymentErrorType == null) {
                throw new RequiredFieldException("ApiPaymentError", "paymentErrorType");
            }
            __writer.writeInt(5, paymentErrorType.code);
            String paymentErrorId = this.paymentErrorId;
            if (paymentErrorId != null) {
                __writer.writeString(6, paymentErrorId);
            }
            // The optional enum is left out entirely when null rather than being written as a
            // zero.
            PaymentFailureReason commonPaymentError = this.commonPaymentError;
            if (commonPaymentError != null) {
                __writer.writeInt(7, commonPaymentError.code);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader __reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                this.code = __reader.readString();
                return true;
            case 3:
                this.message = __reader.readString();
                return true;
            case 4:
                this.attribute = __reader.readString();
                return true;
            case 5:
                // All cases share one switch scope, which is why case 7 below declares __e2
                // instead of reusing the name __e.
                int __e = __reader.readInt();
                // Reverses PaymentErrorType.code: 1 gives CARD_ERROR, 2 BANK_ERROR and 3
                // SETTINGS_ERROR. Any other value leaves the field null, so the message is not
                // initialized.
                this.paymentErrorType = __e != 1 ? __e != 2 ? __e != 3 ? null : PaymentErrorType.SETTINGS_ERROR : PaymentErrorType.BANK_ERROR : PaymentErrorType.CARD_ERROR;
                return true;
            case 6:
                this.paymentErrorId = __reader.readString();
                return true;
            case 7:
                int __e2 = __reader.readInt();
                // Codes 1 to 6 map in order from INSUFFICIENT_FUNDS to ENCRYPTION_KEY_STALE; for
                // example, 4 gives THREE_D_SECURE_REQUIRED. Any other value gives null, which for
                // this optional field is the same as absent.
                this.commonPaymentError = __e2 != 1 ? __e2 != 2 ? __e2 != 3 ? __e2 != 4 ? __e2 != 5 ? __e2 != 6 ? null : PaymentFailureReason.ENCRYPTION_KEY_STALE : PaymentFailureReason.UNSUPPORTED_CARD_TYPE : PaymentFailureReason.THREE_D_SECURE_REQUIRED : PaymentFailureReason.INCORRECT_CARD_DETAILS : PaymentFailureReason.WITHDRAWAL_LIMIT_EXCEEDED : PaymentFailureReason.INSUFFICIENT_FUNDS;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void mergeFrom(MessageReader __reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeFrom(this, __reader, registry);
    }

    @Override
    public final void appendFields(StringSink __output, PrintOptions __opts) {
        __output.append("ApiPaymentError{");
        if (__opts.isDepthLimitReached()) {
            __output.append("..}");
            return;
        }

        FieldPrinter f = new FieldPrinter(__output, __opts);
        f.appendString(2, "code*", this.code);
        f.appendString(3, "message*", this.message);
        f.appendString(4, "attribute", this.attribute);
        f.appendValue(this.paymentErrorType, 5, "paymentErrorType*");
        f.appendString(6, "paymentErrorId", this.paymentErrorId);
        f.appendValue(this.commonPaymentError, 7, "commonPaymentError");

        __output.append("}");
    }

    @Override
    public final String toString() {
        // The text is built by BaseLogger from a MessagePrinter that wraps this message.
        MessagePrinter messagePrinter = new MessagePrinter(this, 7);
        int marker = MessageUtil.marker;
        return BaseLogger.buildMessage(messagePrinter);
    }

    @Override
    public final StringSink copyInto(StringSink __output) {
        MessageUtil.print(this, __output);
        return __output;
    }
}
