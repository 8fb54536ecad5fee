/*
 * Implements message 414, which carries a recipient, an amount and an optional text. isInitialized
 * requires only the recipient and the amount. writeTo writes the header and each field that is not
 * null, under tags 2 to 4, and readField restores them by the same tags. Printing lists all three
 * fields unless the options are collapsed.
 */
package app.messages2;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.EntityId;
import messages.Money;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Sends credit from the driver to a recipient, with a message; the server answers with a
 * SendCreditResponse (415). Its id is the app's table's slot before the answer's, 414; the code
 * does not show its tags: recipient 2, amount 3, message 4.
 */
public final class SendCreditRequest implements Message {
    public static final int ID = 414;
    public EntityId recipientId;
    public Money amount;
    public String message;

    /**
     * Stores the arguments as given; nulls are accepted and only show up later through
     * isInitialized.
     */
    public SendCreditRequest(EntityId recipientId, Money amount, String message) {
        this.recipientId = recipientId;
        this.amount = amount;
        this.message = message;
    }

    @Override
    public boolean isInitialized() {
        // The message text is optional. For example, a request with a recipient and an amount but
        // a null message still reports true.
        return recipientId != null && amount != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // No target check is made here; the header is written for any target value.
        writer.writeHeader(1, ID);
        // Each field is skipped when null. For example, a null message writes tags 2 and 3 only.
        if (recipientId != null) {
            writer.writeMessage(2, nested, null, recipientId);
        }
        if (amount != null) {
            writer.writeMessage(3, nested, null, amount);
        }
        if (message != null) {
            writer.writeString(4, message);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            // The two message fields take the type the registry builds, and the casts throw
            // ClassCastException on any other type. Tag 4 is read as a string.
            case 2: recipientId = (EntityId) reader.readMessage(registry); return true;
            case 3: amount = (Money) reader.readMessage(registry); return true;
            case 4: message = reader.readString(); return true;
            // Other tags return false and are left to the reader.
            default: return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("SendCreditRequest{");
        // Collapsed options give "SendCreditRequest{..}"; otherwise all three fields are printed,
        // null ones included.
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(recipientId, 2, "recipientId");
            printer.printValue(amount, 3, "amount");
            printer.printValue(message, 4, "message");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
