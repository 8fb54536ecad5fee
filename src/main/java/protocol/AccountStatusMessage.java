/*
 * Message 408, with one optional enum field. writeTo emits the id and then the status code if
 * there is one, readField accepts only tag 2, and appendFields prints the status.
 */
package protocol;

import encoding.MessageWriter;

import format.FieldPrinter;

import java.io.IOException;

import messages.AccountStatus;

import printing.PrintOptions;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 408: the status of the driver's account (tag 2, its code).
 */
public final class AccountStatusMessage implements Message {
    public AccountStatus status;

    @Override
    public boolean isInitialized() {
        // Always true, because status is optional and an empty message is complete.
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 408);
        // A null status writes no field 2, and reading that message back leaves status null.
        if (status != null) {
            writer.writeEnum(2, status.code);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // false tells the caller that the tag is not one of this message's.
        if (tag != 2) {
            return false;
        }
        status = AccountStatus.fromCode(reader.readEnum());
        return true;
    }

    @Override
    public int getId() {
        return 408;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AccountStatusMessage{");
        new FieldPrinter(sink, options).printEnum(status, 2, "status");
        sink.append("}");
    }
}
