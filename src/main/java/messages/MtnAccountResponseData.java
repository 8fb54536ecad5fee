/*
 * Extends the payment account response with four optional personal text fields and handles their
 * part of encoding, decoding and printing. writeTo writes type id 1497, the same as getId, and
 * then calls writeContents, which first lets the parent write its fields and then adds indexes 2
 * to 5 for the non-null strings. mergeFrom takes indexes 2 to 5 itself and passes the rest to the
 * parent, and appendFields prints the parent's fields before its own.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.MessageReader;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class MtnAccountResponseData extends PaymentAccountResponseData {

    @Override
    public final void writeContents(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A context equal to this class is cleared so that both the parent's fields and this
        // class's fields are written.
        if (context != null && context.equals(MtnAccountResponseData.class)) {
            context = null;
        }
        // The parent writes first with the same context, so its fields come before indexes 2 to 5.
        super.writeContents(writer, writeType, context);
        // With any other context only the parent's part runs, and these four fields are left out.
        if (context == null) {
            if (firstName != null) {
                writer.writeString(2, firstName);
            }
            if (lastName != null) {
                writer.writeString(3, lastName);
            }
            if (email != null) {
                writer.writeString(4, email);
            }
            if (phoneNumber != null) {
                writer.writeString(5, phoneNumber);
            }
        }
    }

    public MtnAccountResponseData() {
    }

    public String firstName;
    public String lastName;
    public String email;
    public String phoneNumber;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A null context or this class writes the header and all contents here; any other context
        // is handed to the parent's writeTo.
        if (context == null || context.equals(MtnAccountResponseData.class)) {
            writer.writeType(1, 1497);
            writeContents(writer, writeType, context);
            return;
        }
        super.writeTo(writer, writeType, context);
    }

    @Override
    public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 2:
                this.firstName = reader.readString();
                break;
            case 3:
                this.lastName = reader.readString();
                break;
            case 4:
                this.email = reader.readString();
                break;
            case 5:
                this.phoneNumber = reader.readString();
                break;
            default:
                // Indices other than 2 to 5 are passed to the parent.
                return super.mergeFrom(reader, registry, fieldIndex);
        }
        return true;
    }

    @Override
    public final int getId() {
        return 1497;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("MtnAccountResponseData{");
        String separator;
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        // The parent's fields come first, then a ", " separator is placed before this class's
        // four.
        super.appendFields(sink, options);
        FieldPrinter printer = ApiUtils.startFieldsWithSeparator(sink, ", ", sink, options);
        printer.printString(2, "firstName", this.firstName);
        printer.printString(3, "lastName", this.lastName);
        printer.printString(4, "email", this.email);
        printer.printString(5, "phoneNumber", this.phoneNumber);
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final String toString() {
        ToStringWrapper wrapper = new ToStringWrapper(this, 21);
        return BaseLogger.buildMessage(wrapper);
    }

}
