/*
 * Adds an optional paymentLink at field 2 on top of ExtendableResponseBase, as a message of id
 * 1484. writeTo passes a foreign scheme to the parent, otherwise it writes its header and calls
 * writeSuperFields, which writes the parent's fields before paymentLink. readField recognizes only
 * field 2, and appendFields prints the parent's fields before paymentLink.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;
import java.io.IOException;

public final class GoPayPaymentResponseData extends ExtendableResponseBase {

    public String paymentLink;

    public GoPayPaymentResponseData() {
    }

    @Override
    public final int getId() {
        return 1484;
    }

    @Override
    public final boolean isInitialized() {
        // Always true because paymentLink is optional.
        return true;
    }

    @Override
    public final void writeSuperFields(
            MessageWriter output, boolean structuredAndWriteHeader, Class<?> extendedClassScheme) throws IOException {
        // Null or this class becomes null, so paymentLink gets written; any other scheme goes to
        // the parent unchanged and paymentLink is left out.
        Class<?> _classScheme = (extendedClassScheme == null || extendedClassScheme.equals(GoPayPaymentResponseData.class)) ? null : extendedClassScheme;
        super.writeSuperFields(output, structuredAndWriteHeader, _classScheme);
        if (_classScheme == null) {
            if (paymentLink != null) {
                output.writeString(2, paymentLink);
            }
        }
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean structuredAndWriteHeader, Class<?> extendedClassScheme) throws IOException {
        if (extendedClassScheme != null && !extendedClassScheme.equals(GoPayPaymentResponseData.class)) {
            // Another class's scheme is delegated wholly to the parent's writeTo, so no 1484
            // header is written.
            super.writeTo(output, structuredAndWriteHeader, extendedClassScheme);
        } else {
            output.writeHeader(1, 1484);
            writeSuperFields(output, structuredAndWriteHeader, extendedClassScheme);
        }
    }

    @Override
    public final boolean readField(
            MessageReader input,  ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                paymentLink = input.readString();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions parameters) {
        target.append("GoPayPaymentResponseData{");
        if (parameters.isTooDeep()) {
            target.append("..}");
            return;
        }
        super.appendFields(target, parameters);
        // The separator is given as ", " so paymentLink follows the parent's printed fields.
        FieldPrinter output = ApiUtils.startFieldsWithSeparator(target, ", ", target, parameters);
        output.printString(2, "paymentLink", paymentLink);
        target.append("}");
    }

    @Override
    public final String toString() {
        // Text comes from BaseLogger through a ToStringWrapper around this instance.
        return BaseLogger.buildMessage(new ToStringWrapper(this, 9));
    }

}
