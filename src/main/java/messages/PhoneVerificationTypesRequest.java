/*
 * Holds one required phone string for message 1003. isInitialized reports whether phone is set,
 * and writeTo keeps the same rule by throwing RequiredFieldException when it is null. readField
 * accepts only tag 2. Printing marks phone with an asterisk as a required field.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 1003 (its id in the app's table, app.store.BaseStatementRunner): asks which ways the server can verify a phone, answered by a
 * PhoneVerificationTypesResponse (1004). phone (the international number) is required.
 */
public final class PhoneVerificationTypesRequest implements Message {

    /**
     * Null until set or read, and while it is null isInitialized is false and writeTo throws.
     */
    public String phone;

    @Override
    public boolean isInitialized() {
        return phone != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(PhoneVerificationTypesRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PhoneVerificationTypesRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, 1003);
        // After the check above, target is either null or this class, and both become null, so the
        // block below always runs and phone is always checked.
        if (target != null && target.equals(PhoneVerificationTypesRequest.class)) {
            target = null;
        }
        if (target == null) {
            if (phone == null) {
                // Thrown instead of writing a message that lacks its required field.
                throw new RequiredFieldException("PhoneVerificationTypesRequest", "phone");
            }
            writer.writeString(2, phone);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        if (tag != 2) {
            return false;
        }
        // The read does no null check, so isInitialized is how a caller learns that tag 2 was
        // present.
        phone = reader.readString();
        return true;
    }

    @Override
    public int getId() {
        return 1003;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PhoneVerificationTypesRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // The asterisk marks phone as required in the printed form.
        printer.printString(2, "phone*", phone);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
