/*
 * Adds an optional returnLink at field 2 to the fields of PaymentOrderRequestData, as a message of
 * id 1483. writeTo either hands a foreign scheme to the parent or writes its own header and then
 * writeFields, which writes the parent's fields before returnLink. appendFields likewise prints
 * the parent's fields first, then returnLink after a comma separator.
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

public final class GoPayPaymentRequestData extends PaymentOrderRequestData {

    public String returnLink;

    public GoPayPaymentRequestData() {
    }

    @Override
    public final int getId() {
        return 1483;
    }

    @Override
    public final boolean isInitialized() {
        // Always true, since returnLink is optional.
        return true;
    }

    @Override
    public final void writeFields(
            MessageWriter output, boolean structuredAndWriteHeader,  Class<?> extendedClassScheme) throws IOException {
        // A null or own-class scheme becomes null, which lets returnLink be written; any other
        // class is passed to the parent unchanged and returnLink is skipped.
        Class<?> _classScheme = (extendedClassScheme == null || extendedClassScheme.equals(GoPayPaymentRequestData.class)) ? null : extendedClassScheme;
        super.writeFields(output, structuredAndWriteHeader, _classScheme);
        if (_classScheme == null) {
            if (returnLink != null) {
                output.writeString(2, returnLink);
            }
        }
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean structuredAndWriteHeader, Class<?> extendedClassScheme) throws IOException {
        if (extendedClassScheme != null && !extendedClassScheme.equals(GoPayPaymentRequestData.class)) {
            // A scheme naming another class is handled entirely by the parent's writeTo, without
            // this class's header.
            super.writeTo(output, structuredAndWriteHeader, extendedClassScheme);
        } else {
            output.writeHeader(1, 1483);
            // Here the scheme is null or this class, so writeFields writes returnLink whenever it
            // is set.
            writeFields(output, structuredAndWriteHeader, extendedClassScheme);
        }
    }

    @Override
    public final boolean mergeFrom(
            MessageReader input,  ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                returnLink = input.readString();
                return true;
            }
            default: {
                // Only field 2 is read here; other numbers return false.
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions parameters) {
        target.append("GoPayPaymentRequestData{");
        if (parameters.isTooDeep()) {
            target.append("..}");
            return;
        }
        super.appendFields(target, parameters);
        FieldPrinter output = ApiUtils.startFieldsWithSeparator(target, ", ", target, parameters);
        output.printString(2, "returnLink", returnLink);
        target.append("}");
    }

    @Override
    public final String toString() {
        return BaseLogger.buildMessage(new ToStringWrapper(this, 8));
    }

}
