/*
 * Message 141 with two required strings: phone at tag 2 and the typed code at tag 3. writeTo
 * checks the target, writes the header and throws a RequiredFieldException for the first field
 * that is missing. Printing masks the code.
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
 * Message 141: the code page's code check, answered by an AuthInitiateResponse (140). Both fields
 * are required: the phone the code was sent to (its international number) and the code typed.
 */
public final class AuthPasswordCompleteRequest implements Message {

    /**
     * Required at tag 2 and checked before password.
     */
    public String phone;

    /**
     * Required at tag 3; it never appears in clear text in the printout.
     */
    public String password;

    @Override
    public boolean isInitialized() {
        return phone != null && password != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Any target other than this class throws before the header is written.
        if (target != null && !target.equals(AuthPasswordCompleteRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AuthPasswordCompleteRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, 141);
        // Naming this class as the target is treated like null, so both fields are written.
        if (target != null && target.equals(AuthPasswordCompleteRequest.class)) {
            target = null;
        }
        if (target == null) {
            // Fields are checked in order. A missing phone throws before password is looked at,
            // and the header has already been written either way.
            if (phone == null) {
                throw new RequiredFieldException("AuthPasswordCompleteRequest", "phone");
            }
            writer.writeString(2, phone);
            // A missing password throws after phone has already been written.
            if (password == null) {
                throw new RequiredFieldException("AuthPasswordCompleteRequest", "password");
            }
            writer.writeString(3, password);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                phone = reader.readString();
                break;
            case 3:
                password = reader.readString();
                break;
            default:
                return false;
        }
        // A repeated tag overwrites the earlier value; an unknown tag has already returned false.
        return true;
    }

    @Override
    public int getId() {
        return 141;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AuthPasswordCompleteRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printString(2, "phone*", phone);
        // A present code prints as "***". A null code is passed on as null, so only a code that is
        // actually set gets masked.
        printer.printString(3, "password*", password == null ? null : "***");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
