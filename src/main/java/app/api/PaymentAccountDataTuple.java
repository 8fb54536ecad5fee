/*
 * Encodes and decodes a message with id 1107 that pairs one PaymentCardField kind with a string
 * value. writeTo emits the id as field 1, then the kind's code as field 2 and the value as field
 * 3; readField decodes fields 2 and 3 back into the two public fields. Both fields are required:
 * isInitialized, the null checks in writeTo and the asterisked names printed by appendFields all
 * treat a null in either as incomplete.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import printing.PrintOptions;
import app.log.BaseLogger;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

public final class PaymentAccountDataTuple implements Message {
    public PaymentCardField dataType;
    public String value;

    /**
     * Stores both arguments as given without checks, so passing null for either yields a tuple
     * that isInitialized rejects.
     */
    public PaymentAccountDataTuple(PaymentCardField dataType, String value) {
        this.dataType = dataType;
        this.value = value;
    }

    @Override
    public final boolean isInitialized() {
        // An empty string counts as set; only null makes the tuple incomplete.
        return this.dataType != null && this.value != null;
    }

    /**
     * Rejects any expected class other than this one with RuntimeException before anything is
     * written; a null expected class is accepted.
     */
    @Override
    public final void writeTo(MessageWriter writer, boolean packed, Class expectedClass) throws IOException {
        if (expectedClass != null && !expectedClass.equals(PaymentAccountDataTuple.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PaymentAccountDataTuple.class, " does not extends ", expectedClass));
        }
        writer.writeInt(1, 1107);
        // The fields are written when no class or exactly this class is expected
        if ((expectedClass != null && expectedClass.equals(PaymentAccountDataTuple.class) ? null : expectedClass) == null) {
            // A null kind or value throws RequiredFieldException after field 1, and possibly field
            // 2, have already gone to the writer.
            PaymentCardField paymentCardField = this.dataType;
            if (paymentCardField == null) {
                throw new RequiredFieldException("ApiPaymentAccountDataTuple", "dataType");
            }
            writer.writeEnum(2, paymentCardField.code);
            String str = this.value;
            if (str == null) {
                throw new RequiredFieldException("ApiPaymentAccountDataTuple", "value");
            }
            writer.writeString(3, str);
        }
    }

    /**
     * Handles only tags 2 and 3, returning true after storing the value; any other tag returns
     * false without reading from the reader.
     */
    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry extensionRegistry, int fieldTag) throws IOException {
        if (fieldTag == 2) {
            PaymentCardField paymentCardField;
            // Each code from 1 to 22 selects one PaymentCardField constant; for example 4 gives
            // CVV and 14 gives COUNTRY.
            switch (reader.readInt()) {
                case 1:
                    paymentCardField = PaymentCardField.NUMBER;
                    break;
                case 2:
                    paymentCardField = PaymentCardField.EXPIRE_MONTH;
                    break;
                case 3:
                    paymentCardField = PaymentCardField.EXPIRE_YEAR;
                    break;
                case 4:
                    paymentCardField = PaymentCardField.CVV;
                    break;
                case 5:
                    paymentCardField = PaymentCardField.POSTAL_CODE;
                    break;
                case 6:
                    paymentCardField = PaymentCardField.CARD_HOLDER_NAME;
                    break;
                case 7:
                    paymentCardField = PaymentCardField.EMAIL;
                    break;
                case 8:
                    paymentCardField = PaymentCardField.DNI;
                    break;
                case 9:
                    paymentCardField = PaymentCardField.IP_ADDRESS;
                    break;
                case 10:
                    paymentCardField = PaymentCardField.CARD_3DS_COMPLETE_URL;
                    break;
                case 11:
                    paymentCardField = PaymentCardField.CARD_3DS_CALLBACK_URL;
                    break;
                case 12:
                    paymentCardField = PaymentCardField.CARD_3DS_RESULT_PARAMS;
                    break;
                case 13:
                    paymentCardField = PaymentCardField.CARD_3DS_RESULT_BODY;
                    break;
                case 14:
                    paymentCardField = PaymentCardField.COUNTRY;
                    break;
                case 15:
                    paymentCardField = PaymentCardField.CITY;
                    break;
                case 16:
                    paymentCardField = PaymentCardField.STREET_ADDRESS_1;
                    break;
                case 17:
                    paymentCardField = PaymentCardField.SUPPORTS_3DS_PAYMENTS;
                    break;
                case 18:
                    paymentCardField = PaymentCardField.DNI_TYPE;
                    break;
                case 19:
                    paymentCardField = PaymentCardField.PHONE_NUMBER;
                    break;
                case 20:
                    paymentCardField = PaymentCardField.PAYER_NAME;
                    break;
                case 21:
                    paymentCardField = PaymentCardField.FIRST_NAME;
                    break;
                case 22:
                    paymentCardField = PaymentCardField.LAST_NAME;
                    break;
                // An unmapped code such as 0 or 23 stores null, replacing any kind read earlier,
                // so the tuple then fails isInitialized.
                default:
                    paymentCardField = null;
                    break;
            }
            this.dataType = paymentCardField;
        } else if (fieldTag != 3) {
            return false;
        } else {
            // A repeated tag 3 overwrites the earlier value; the last one read wins.
            this.value = reader.readString();
        }
        return true;
    }

    @Override
    public final int getId() {
        return 1107;
    }

    /**
     * Prints the kind and then the value, or just ApiPaymentAccountDataTuple{..} when the options
     * are truncated.
     */
    @Override
    public final void appendFields(StringSink sb, PrintOptions options) {
        sb.append("ApiPaymentAccountDataTuple{");
        if (options.isTruncated()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(sb, options);
        fieldPrinter.appendEnum(this.dataType, 2, "dataType*");
        fieldPrinter.appendString(3, "value*", this.value);
        sb.append("}");
    }

    @Override
    public final StringSink encodeUnknownFields(StringSink sb) {
        MessageUtil.appendTo(this, sb);
        return sb;
    }

    @Override
    public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.readFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public final String toString() {
        MessagePrinter printer = new MessagePrinter(this, 6);
        int mode = MessageUtil.mode;
        return BaseLogger.buildMessage(printer);
    }

    /**
     * Leaves both fields null; dataType and value must be assigned before writeTo, or it throws
     * RequiredFieldException.
     */
    public PaymentAccountDataTuple() {
    }
}
