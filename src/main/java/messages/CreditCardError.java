/*
 * Carries a card payment error as a message of id 158, with three required fields: code, message
 * and creditCardErrorType. writeTo checks and writes fields in number order 1 through 7, sending
 * enums as their int value, and readField turns an incoming int back into an enum constant through
 * explicit switch tables. isValid, the required checks in writeTo and the asterisked labels in
 * appendFields all name the same three fields.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import java.io.IOException;

public final class CreditCardError implements Message {

    public String code;
    public String message;
    public String attribute;
    public CreditCardErrorType creditCardErrorType;
    public CustomErrorType customError;
    public CommonCreditCardErrorType commonCreditCardError;
    public String creditCardErrorId;

    public CreditCardError() {
    }

    @Override
    public final int getId() {
        return 158;
    }

    @Override
    public final boolean isValid() {
        // An unknown enum number read into field 4 leaves creditCardErrorType null, so such an
        // instance fails this check.
        return code != null && message != null && creditCardErrorType != null;
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean writeHeader, Class<?> extendClassScheme) throws IOException {
        // Only null or CreditCardError.class is accepted as scheme; any other class throws before
        // the header is written.
        if (extendClassScheme != null && !extendClassScheme.equals(CreditCardError.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(CreditCardError.class, " does not extends ", extendClassScheme));
        }

        output.writeHeader(1, 158);

        Class<?> _classScheme = (extendClassScheme == null || extendClassScheme.equals(CreditCardError.class)) ? null : extendClassScheme;
        if (_classScheme == null) {
            // Required checks sit between writes, so a null message throws after code has already
            // been written at field 1.
            if (code == null) throw new RequiredFieldException("CreditCardError", "code");
            output.writeString(1, code);

            if (message == null) throw new RequiredFieldException("CreditCardError", "message");
            output.writeString(2, message);

            if (attribute != null) {
                output.writeString(3, attribute);
            }

            if (creditCardErrorType == null)
                throw new RequiredFieldException("CreditCardError", "creditCardErrorType");
            // The enum is written as its value, so CARD_ERROR goes out as 1 and readField maps 1
            // back to CARD_ERROR.
            output.writeEnum(4, creditCardErrorType.value);

            // customError and commonCreditCardError are optional and written only when set, also
            // as their value ints.
            if (customError != null) {
                output.writeEnum(5, customError.value);
            }

            if (commonCreditCardError != null) {
                output.writeEnum(6, commonCreditCardError.value);
            }

            if (creditCardErrorId != null) {
                output.writeString(7, creditCardErrorId);
            }

        }
    }

    @Override
    public final boolean readField(
            MessageReader input, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 1: {
                code = input.readString();
                return true;
            }
            case 2: {
                message = input.readString();
                return true;
            }
            case 3: {
                attribute = input.readString();
                return true;
            }
            case 4: {
                // The int read selects the constant by fixed number: for example 2 gives
                // BANK_ERROR, while 9 matches no case and sets the field to null instead of
                // failing.
                switch (input.readEnum()) {
                    case 1:
                        creditCardErrorType = CreditCardErrorType.CARD_ERROR;
                        break;
                    case 2:
                        creditCardErrorType = CreditCardErrorType.BANK_ERROR;
                        break;
                    case 3:
                        creditCardErrorType = CreditCardErrorType.SETTINGS_ERROR;
                        break;
                    default:
                        creditCardErrorType = null;
                        break;
                }
                return true;
            }
            case 5: {
                // Values 1 and 2 map to the two named constants; any other number clears
                // customError to null.
                switch (input.readEnum()) {
                    case 1:
                        customError = CustomErrorType.ERROR_3D_SECURE_REQUIRED;
                        break;
                    case 2:
                        customError = CustomErrorType.UNKNOWN;
                        break;
                    default:
                        customError = null;
                        break;
                }
                return true;
            }
            case 6: {
                // Values 1 through 6 each map to one constant; outside that range the field
                // becomes null.
                switch (input.readEnum()) {
                    case 1:
                        commonCreditCardError = CommonCreditCardErrorType.INSUFFICIENT_FUNDS;
                        break;
                    case 2:
                        commonCreditCardError = CommonCreditCardErrorType.WITHDRAWAL_LIMIT_EXCEEDED;
                        break;
                    case 3:
                        commonCreditCardError = CommonCreditCardErrorType.INCORRECT_CARD_DETAILS;
                        break;
                    case 4:
                        commonCreditCardError = CommonCreditCardErrorType.THREE_D_SECURE_REQUIRED;
                        break;
                    case 5:
                        commonCreditCardError = CommonCreditCardErrorType.UNSUPPORTED_CARD_TYPE;
                        break;
                    case 6:
                        commonCreditCardError = CommonCreditCardErrorType.ENCRYPTION_KEY_STALE;
                        break;
                    default:
                        commonCreditCardError = null;
                        break;
                }
                return true;
            }
            case 7: {
                creditCardErrorId = input.readString();
                return true;
            }
            // Unmatched numbers leave all fields alone and return false.
            default: {
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions options) {
        target.append("CreditCardError{");
        if (options.isTooDeep()) {
            target.append("..}");
            return;
        }
        // Enum fields go through printValue with the constant itself, not its int.
        FieldPrinter output = new FieldPrinter(target, options);
        output.printString(1, "code*", code);
        output.printString(2, "message*", message);
        output.printString(3, "attribute", attribute);
        output.printValue(creditCardErrorType, 4, "creditCardErrorType*");
        output.printValue(customError, 5, "customError");
        output.printValue(commonCreditCardError, 6, "commonCreditCardError");
        output.printString(7, "creditCardErrorId", creditCardErrorId);
        target.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink target) {
        MessageUtil.writeUnknownFields(this, target);
        return target;
    }

    @Override
    public final void mergeFrom(MessageReader source, ExtensionRegistry extensionRegistry)
            throws IOException {
        MessageUtil.mergeFrom(this, source, extensionRegistry);
    }

    @Override
    public final String toString() {
        // Text comes from BaseLogger using a ToStringFunction over this instance.
        return BaseLogger.buildMessage(new ToStringFunction(this, 0));
    }

}
