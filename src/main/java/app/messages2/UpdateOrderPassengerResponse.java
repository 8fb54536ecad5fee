/*
 * Message 306 with one required Boolean, success, under tag 2. writeTo writes it, mergeField reads
 * it, and appendFields prints it with the same hidden and collapsed handling as
 * SendCreditResponse.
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

public final class UpdateOrderPassengerResponse implements Message {

    public static final int MESSAGE_ID = 306;

    private static final int FIELD_NUMBER_success = 2;

    /**
     * Boxed so that null means unset. False is a real value and is always written, unlike the
     * primitive booleans in BrandConfig.
     */
    public Boolean success;

    @Override
    public boolean isInitialized() {
        if (this.success != null) {
            return true;
        }
        return false;
    }

    /**
     * The header is written before the null check, so a missing success throws with the header
     * already out. The unboxing in writeBool happens only after that check.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean writeAllFields, Class upcastTo) throws IOException {
        if (upcastTo != null && !upcastTo.equals(UpdateOrderPassengerResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(UpdateOrderPassengerResponse.class, " does not extends ", upcastTo));
        }
        messageWriter.writeHeader(1, MESSAGE_ID);
        Class<?> class_ = upcastTo;
        if (upcastTo == null || upcastTo.equals(UpdateOrderPassengerResponse.class)) {
            class_ = null;
        }
        if (class_ == null) {
            if (this.success == null) {
                throw new RequiredFieldException("UpdateOrderPassengerResponse", "success");
            }
            messageWriter.writeBool(FIELD_NUMBER_success, this.success);
        }
    }

    /**
     * Tag 2 replaces success with the value readBool returns; every other number returns false.
     */
    @Override
    public boolean mergeField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        switch (n) {
            case FIELD_NUMBER_success:
                this.success = messageReader.readBool();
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
     * If the field is hidden the output is "UpdateOrderPassengerResponse{}". If the field is
     * collapsed it is "success*={..}"; otherwise it is "success*=" followed by the value, which
     * may be false.
     */
    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("UpdateOrderPassengerResponse{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            Boolean value = this.success;
            FieldStatus fieldStatus = printOptions.field(FIELD_NUMBER_success);
            if (!fieldStatus.isHidden()) {
                stringSink.builder.append("success*");
                stringSink.append("=");
                if (fieldStatus.isCollapsed()) {
                    stringSink.append("{..}");
                } else {
                    stringSink.appendValue(value);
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
