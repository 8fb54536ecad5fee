/*
 * Adds card holder name and expiry month and year to the PaymentAccountRequestData base and
 * serializes them under message id 1488. MessageRegistry registers that id through
 * registerSupplier. writeTo writes the id and then calls writeContents, which writes the base
 * fields first and this class's fields 2 to 4 after. appendFields prints in the same order.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;

import encoding.MessageWriter;

import format.FieldPrinter;

import printing.PrintOptions;

import protocol.MessageReader;
import protocol.MessageUtil;

import registry.ExtensionRegistry;

import text.StringSink;

import java.io.IOException;

public final class CardAccountRequestData extends PaymentAccountRequestData {

    public String holderName;
    public String expireYear;
    public String expireMonth;

    @Override
    public final void writeContents(MessageWriter writer, boolean z, Class cls) throws IOException {
        // A target equal to this class becomes null, so the base writes its fields and so does the
        // block below.
        if (cls != null && cls.equals(CardAccountRequestData.class)) {
            cls = null;
        }
        super.writeContents(writer, z, cls);
        if (cls == null) {
            // Each string is written only when non-null; for example, holderName null with year
            // and month set writes fields 3 and 4.
            if (this.holderName != null) {
                writer.writeString(2, this.holderName);
            }
            if (this.expireYear != null) {
                writer.writeString(3, this.expireYear);
            }
            if (this.expireMonth != null) {
                writer.writeString(4, this.expireMonth);
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean z, Class cls) throws IOException {
        if (cls == null || cls.equals(CardAccountRequestData.class)) {
            writer.writeInt(1, 1488);
            writeContents(writer, z, cls);
            return;
        }
        // Any other target is handed to the base class's writeTo.
        super.writeTo(writer, z, cls);
    }

    @Override
    public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int i) throws IOException {
        // Only numbers 2 to 4 are read here; any other returns false and the base class is not
        // consulted.
        if (i == 2) {
            this.holderName = reader.readString();
            return true;
        } else if (i == 3) {
            this.expireYear = reader.readString();
            return true;
        } else if (i != 4) {
            return false;
        } else {
            this.expireMonth = reader.readString();
            return true;
        }
    }

    @Override
    public final int getId() {
        return 1488;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("CardAccountRequestData{");
        String str = "..}";
        if (!options.isCollapsed()) {
            super.appendFields(sink, options);
            // Base fields are printed first, and ", " separates them from the fields below.
            FieldPrinter printer = ApiUtils.startFieldsWithSeparator(sink, ", ", sink, options);
            printer.printString(2, "holderName", this.holderName);
            printer.printString(3, "expireYear", this.expireYear);
            printer.printString(4, "expireMonth", this.expireMonth);
            str = "}";
        }
        sink.append(str);
    }

    @Override
    public final String toString() {
        MessageConsumer consumer = new MessageConsumer(this, 15);
        int i = MessageUtil.state;
        return BaseLogger.buildMessage(consumer);
    }
}
