/*
 * Identity check request with id 180 that reuses its parent's fields and writeFields, overriding
 * only the header, the target check and the text form. Unlike the External classes it refuses any
 * other target, the parent included, rather than writing itself as the parent.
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
 * Message 180: checks the code (otp) sent to a new phone or e-mail of the account before it is
 * changed, answered by an IdentityCheckResponse (184). Its fields are the change request's
 * (identityType and identity required, otp).
 */
public final class IdentityCheckRequest extends ChangeAccountIdentityRequest {

    public IdentityCheckRequest() {
    }

    /**
     * Sets the two fields printed as required; otp stays unset.
     */
    public IdentityCheckRequest(ContactMethod identityType, String identity) {
        super(identityType, identity);
    }

    @Override
    public void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
        if (baseClass != null && !baseClass.equals(IdentityCheckRequest.class)) {
            // The message names the runtime class and the rejected target.
            throw new RuntimeException(this.getClass() + " does not extends " + baseClass);
        }
        // writeId, not writeHeader, starts this message; the parent's writeFields follows with
        // null so none of its fields is filtered out.
        out.writeId(1, 180);
        writeFields(out, sub, null);
    }

    @Override
    public int getId() {
        return 180;
    }

    @Override
    public void appendFields(StringSink out, PrintOptions options) {
        out.append("IdentityCheckRequest{");
        if (options.isCollapsed()) {
            out.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(out, options);
        // A trailing asterisk in the label marks identityType and identity as required; otp has
        // none.
        printer.printValue(this.identityType, 2, "identityType*");
        printer.printString(3, "identity*", this.identity);
        printer.printString(4, "otp", this.otp);
        out.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
