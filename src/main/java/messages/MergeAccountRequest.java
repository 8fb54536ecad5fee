/*
 * Extends the identity-change request with a second password and serializes it as message 182.
 * writeTo writes the id, lets the parent's writeFields emit the inherited fields, then adds
 * mergePassword under tag 6. mergeFrom claims only tag 6 and hands every other tag to the parent,
 * so the inherited fields are read by the parent's code. appendFields lists the inherited and own
 * fields and masks both passwords.
 */
package messages;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 182: the change of the account's phone or e-mail (the change request's fields) that
 * merges the account holding it into this one, with that account's password (mergePassword);
 * answered by an IdentityChangeResponse (183).
 */
public final class MergeAccountRequest extends ChangeAccountIdentityRequest {
    public String mergePassword;

    public MergeAccountRequest() {
    }

    /**
     * Takes its inherited fields from an existing change request through the parent constructor,
     * and mergePassword stays null until set.
     */
    public MergeAccountRequest(ChangeAccountIdentityRequest change) {
        super(change);
    }

    @Override
    public void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
        // Only a null target or this exact class may be written, and any other target, even the
        // parent class, throws.
        if (baseClass != null && !baseClass.equals(MergeAccountRequest.class)) {
            throw new RuntimeException(this.getClass() + " does not extends " + baseClass);
        }
        out.writeId(1, 182);
        // The inherited fields go after the header and before tag 6.
        writeFields(out, sub, null);
        // A null password writes nothing, so tag 6 is absent rather than empty.
        if (mergePassword != null) {
            out.writeString(6, mergePassword);
        }
    }

    @Override
    public boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
        if (tag == 6) {
            mergePassword = in.readString();
            return true;
        }
        return super.mergeFrom(in, registry, tag);
    }

    @Override
    public int getId() {
        return 182;
    }

    @Override
    public void appendFields(StringSink out, PrintOptions options) {
        out.append("MergeAccountRequest{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(out, options);
        printer.printValue(this.identityType, 2, "identityType*");
        printer.printString(3, "identity*", this.identity);
        printer.printString(4, "otp", this.otp);
        // Each password is passed as *** when set and as null when not, so the logged text never
        // holds a password value.
        printer.printString(5, "password", this.password == null ? null : "***");
        printer.printString(6, "mergePassword", this.mergePassword == null ? null : "***");
        out.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
