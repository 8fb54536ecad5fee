/*
 * Message 415 with one required enum, sendCreditStatus, under tag 2. writeTo writes the status
 * code, and mergeField maps codes 0 to 4 back to constants and anything else to null. appendFields
 * prints the field by hand, using the per-field status that the print options give for tag 2.
 */
package app.messages2;

import app.api.ApiUtils;
import encoding.MessageWriter;
import java.io.IOException;
import printing.FieldStatus;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.Stringifier;
import text.StringSink;

public final class SendCreditResponse implements Message {

    public static final int MESSAGE_ID = 415;

    private static final int FIELD_NUMBER_sendCreditStatus = 2;

    /**
     * Required. Null, including null left by reading an unknown code, makes isInitialized false
     * and makes writeTo throw.
     */
    public SendCreditStatus sendCreditStatus;

    @Override
    public boolean isInitialized() {
        if (this.sendCreditStatus != null) {
            return true;
        }
        return false;
    }

    /**
     * Rejects any upcastTo other than null or this class before writing. The header goes out
     * before the null check, so a throw leaves it already on messageWriter.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean writeAllFields, Class upcastTo) throws IOException {
        if (upcastTo != null && !upcastTo.equals(SendCreditResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(SendCreditResponse.class, " does not extends ", upcastTo));
        }
        messageWriter.writeHeader(1, MESSAGE_ID);
        Class<?> class_ = upcastTo;
        if (upcastTo == null || upcastTo.equals(SendCreditResponse.class)) {
            class_ = null;
        }
        if (class_ == null) {
            if (this.sendCreditStatus == null) {
                throw new RequiredFieldException("SendCreditResponse", "sendCreditStatus");
            }
            messageWriter.writeEnum(FIELD_NUMBER_sendCreditStatus, this.sendCreditStatus.code);
        }
    }

    /**
     * Tag 2 replaces any earlier status; any other number returns false.
     */
    @Override
    public boolean mergeField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        switch (n) {
            case FIELD_NUMBER_sendCreditStatus:
                // Example: 2 gives INSUFFICIENT_FUNDS and 4 gives RECIPIENT_NOT_FOUND. 5 or -1
                // give null, which replaces whatever was there before.
                switch (messageReader.readInt()) {
                    case 0:
                        this.sendCreditStatus = SendCreditStatus.SUCCESS;
                        break;
                    case 1:
                        this.sendCreditStatus = SendCreditStatus.FAILED_UNKNOWN;
                        break;
                    case 2:
                        this.sendCreditStatus = SendCreditStatus.INSUFFICIENT_FUNDS;
                        break;
                    case 3:
                        this.sendCreditStatus = SendCreditStatus.TRANSFER_FORBIDDEN_BY_COMPANY;
                        break;
                    case 4:
                        this.sendCreditStatus = SendCreditStatus.RECIPIENT_NOT_FOUND;
                        break;
                    default:
                        this.sendCreditStatus = null;
                        break;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return MESSAGE_ID;
    }

    /**
     * Collapsed options print "SendCreditResponse{..}". If the field is hidden nothing appears
     * between the braces, giving "SendCreditResponse{}". If only the field is collapsed it prints
     * "sendCreditStatus*={..}"; otherwise it prints the name, "=" and the value through
     * appendValue.
     */
    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("SendCreditResponse{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            SendCreditStatus status = this.sendCreditStatus;
            FieldStatus fieldStatus = printOptions.field(FIELD_NUMBER_sendCreditStatus);
            if (!fieldStatus.isHidden()) {
                // The name goes straight into the sink's builder, while "=" and the value go
                // through append.
                stringSink.builder.append("sendCreditStatus*");
                stringSink.append("=");
                if (fieldStatus.isCollapsed()) {
                    stringSink.append("{..}");
                } else {
                    stringSink.appendValue(status);
                }
            }
            stringSink.append("}");
        }
    }

    @Override
    public StringSink appendUnknownFields(StringSink stringSink) {
        MessageUtil.printTo(this, stringSink);
        return stringSink;
    }

    @Override
    public void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public String toString() {
        return Stringifier.stringify(sink -> appendFields(sink, PrintOptions.DEFAULT));
    }
}
