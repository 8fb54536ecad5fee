/*
 * Holds the reply to a send-code request: a required result code, an optional code length, four
 * 64-bit time values and a list of delivery methods to offer next. writeTo emits the type id 137
 * as field 1, then each set field. readField is called once per incoming field number and fills
 * the same public fields. appendFields renders them as text. isValid, writeTo and appendFields
 * share one rule: result is the single required field.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import registry.ExtensionRegistry;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import render.Renderer;
import text.StringSink;

import java.io.IOException;
import java.util.ArrayList;

public final class AuthenticationPasswordResponse
implements Message {
    /**
     * Fields 5 to 8 hold raw 64-bit values; writeTo omits any that equal zero, so zero and absent
     * look the same after a round trip.
     */
    public long retryAt;
    public long callAt;
    /**
     * Raw list of CodeDeliveryMethod values from repeated field 9; it stays null until the first
     * such field arrives and may hold null for codes readField does not map.
     */
    public ArrayList nextVerificationTypes;
    public int codeLength;
    public long serverTime;
    public long sentAt;
    public SendCodeResult result;

    /**
     * Presets result to SENT, so a freshly built instance passes isValid and can be written
     * without RequiredFieldException.
     */
    public AuthenticationPasswordResponse(int variant) {
        this.result = SendCodeResult.SENT;
    }

    /**
     * Leaves result null, so isValid is false until field 2 is read or result is assigned.
     */
    public AuthenticationPasswordResponse() {
    }

    @Override
    public final boolean isValid() {
        return this.result != null;
    }

    @Override
    public final void writeTo(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Only this exact type can be written here.
        if (clazz != null && !clazz.equals(AuthenticationPasswordResponse.class)) {
            // Any other target class is rejected before anything is written, so a mismatch leaves
            // the writer untouched.
            throw new RuntimeException(ApiUtils.mismatchMessage(AuthenticationPasswordResponse.class, " does not extends ", clazz));
        }
        // The type id goes out as field 1 first; it is the same value getId returns.
        messageWriter.writeInt32(1, 137);
        clazz = clazz != null && clazz.equals(AuthenticationPasswordResponse.class) ? null : clazz;
        if (clazz != null) return;
        SendCodeResult sendCodeResult = this.result;
        // A null result throws after field 1 has already been written, leaving partial output in
        // the writer.
        if (sendCodeResult == null) {
            throw new RequiredFieldException("AuthenticationPasswordResponse", "result");
        }
        messageWriter.writeEnum(2, sendCodeResult.code);
        int n = this.codeLength;
        // codeLength is written as field 4 only when it is non-zero.
        if (n != 0) {
            messageWriter.writeInt32(4, n);
        }
        // The three-way sign test is only a non-zero check, so negative values are written too:
        // serverTime -5 gives -1 and is emitted, while 0 gives 0 and is skipped. The same rule
        // covers sentAt, retryAt and callAt.
        if ((n = (this.serverTime > 0L ? 1 : (this.serverTime == 0L ? 0 : -1))) != 0) {
            messageWriter.writeInt64(5, this.serverTime);
        }
        if ((n = (this.sentAt > 0L ? 1 : (this.sentAt == 0L ? 0 : -1))) != 0) {
            messageWriter.writeInt64(6, this.sentAt);
        }
        if ((n = (this.retryAt > 0L ? 1 : (this.retryAt == 0L ? 0 : -1))) != 0) {
            messageWriter.writeInt64(7, this.retryAt);
        }
        if ((n = (this.callAt > 0L ? 1 : (this.callAt == 0L ? 0 : -1))) != 0) {
            messageWriter.writeInt64(8, this.callAt);
        }
        // Each non-null entry becomes its own field 9 in list order; null entries, such as those
        // left by unmapped codes on read, are skipped.
        ArrayList list = this.nextVerificationTypes;
        if (list == null) return;
        for (CodeDeliveryMethod method : (ArrayList<CodeDeliveryMethod>)list) {
            if (method == null) continue;
            messageWriter.writeEnum(9, method.value);
        }
    }

    @Override
    public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        // Field numbers this class does not own (1, 3 and anything above 9) return false, so the
        // caller can handle them elsewhere.
        switch (fieldNumber) {
            default: {
                return false;
            }
            case 9: {
                // Repeated field: each occurrence appends one element, and the list is created on
                // first use.
                if (this.nextVerificationTypes == null) {
                    this.nextVerificationTypes = new ArrayList();
                }
                ArrayList arrayList = this.nextVerificationTypes;
                int value = messageReader.readInt32();
                // Maps 1, 2 and 3 to FIREBASE_SMS, SERVER_SMS and SERVER_MISSED_CALL; for example
                // 2 yields SERVER_SMS, while any other value, such as 4, appends null.
                CodeDeliveryMethod method = value != 1 ? (value != 2 ? (value != 3 ? null : CodeDeliveryMethod.SERVER_MISSED_CALL) : CodeDeliveryMethod.SERVER_SMS) : CodeDeliveryMethod.FIREBASE_SMS;
                arrayList.add(method);
                return true;
            }
            case 8: {
                this.callAt = messageReader.readInt64();
                return true;
            }
            case 7: {
                this.retryAt = messageReader.readInt64();
                return true;
            }
            case 6: {
                this.sentAt = messageReader.readInt64();
                return true;
            }
            case 5: {
                this.serverTime = messageReader.readInt64();
                return true;
            }
            case 4: {
                this.codeLength = messageReader.readInt32();
                return true;
            }
            // Field 2 falls out of the switch into the result decoding below; every other case has
            // already returned.
            case 2: 
        }
        SendCodeResult sendCodeResult;
        // Decodes the wire code to the SendCodeResult with the same code, so 3 gives ALREADY_SENT.
        // Codes 7 and 8, and any value outside -1 to 13, give null, which makes isValid false and
        // writeTo throw.
        switch (messageReader.readInt32()) {
            case -1:
                sendCodeResult = SendCodeResult.ERROR;
                break;
            case 0:
                sendCodeResult = SendCodeResult.SENT;
                break;
            case 1:
                sendCodeResult = SendCodeResult.NOT_REQUIRED;
                break;
            case 2:
                sendCodeResult = SendCodeResult.INVALID_PHONE;
                break;
            case 3:
                sendCodeResult = SendCodeResult.ALREADY_SENT;
                break;
            case 4:
                sendCodeResult = SendCodeResult.RE_CAPTCHA_TOKEN_INVALID;
                break;
            case 5:
                sendCodeResult = SendCodeResult.RE_CAPTCHA_REQUIRED;
                break;
            case 6:
                sendCodeResult = SendCodeResult.INVALID_EMAIL;
                break;
            case 9:
                sendCodeResult = SendCodeResult.ACCOUNT_EMAIL_IS_LOCKED;
                break;
            case 10:
                sendCodeResult = SendCodeResult.CALL_NOT_AVAILABLE;
                break;
            case 11:
                sendCodeResult = SendCodeResult.ACCOUNT_WITH_PHONE_DOES_NOT_EXIST;
                break;
            case 12:
                sendCodeResult = SendCodeResult.ACCOUNT_WITH_EMAIL_DOES_NOT_EXIST;
                break;
            case 13:
                sendCodeResult = SendCodeResult.TOO_MANY_ATTEMPTS;
                break;
            default:
                sendCodeResult = null;
                break;
        }
        this.result = sendCodeResult;
        return true;
    }

    @Override
    public final int getId() {
        return 137;
    }

    @Override
    public final void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("AuthenticationPasswordResponse{");
        // Compact mode prints only the name followed by '..}'.
        if (printOptions.isCompact()) {
            stringSink.append("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(stringSink, printOptions);
        // The trailing '*' marks the one field writeTo requires.
        fieldPrinter.printField(this.result, 2, "result*");
        fieldPrinter.printField(this.codeLength, 4, "codeLength");
        fieldPrinter.printField(this.serverTime, 5, "serverTime");
        fieldPrinter.printField(this.sentAt, 6, "sentAt");
        fieldPrinter.printField(this.retryAt, 7, "retryAt");
        fieldPrinter.printField(this.callAt, 8, "callAt");
        fieldPrinter.printEnumList(9, "nextVerificationTypes", this.nextVerificationTypes);
        stringSink.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink stringSink) {
        MessageUtil.writeUnknownFields(this, stringSink);
        return stringSink;
    }

    @Override
    public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeUnknownFields(this, messageReader, extensionRegistry);
    }

    @Override
    public final String toString() {
        return Renderer.render(new MessageConsumer(this, 10));
    }
}
