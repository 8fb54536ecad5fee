/*
 * Response with id 183 holding one optional status. writeTo writes the header and then the status
 * code under tag 2 only when a status is set, and readField turns the incoming int back into an
 * ObsoleteUpdateState through fromCode. isInitialized is always true, so a response without a
 * status is complete.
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
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 183: the answer to a change (174) or merge (182) of the account's phone or e-mail. No
 * status means it was changed; otherwise status says why not (the phone or e-mail is another
 * account's).
 */
public final class IdentityChangeResponse implements Message {
    public ObsoleteUpdateState status;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(IdentityChangeResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(IdentityChangeResponse.class, " does not extends ", target));
        }
        writer.writeHeader(1, 183);
        // With status null nothing follows the header, and a reader then leaves status null.
        if (status != null && (target == null || target.equals(IdentityChangeResponse.class))) {
            // The enum's code field is what goes on the wire, and readField maps it back through
            // fromCode.
            writer.writeEnum(2, status.code);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Only tag 2 is a field of this message; anything else is refused with false.
        if (tag != 2) {
            return false;
        }
        // Whatever fromCode returns for the read int becomes status.
        status = ObsoleteUpdateState.fromCode(reader.readInt());
        return true;
    }

    @Override
    public int getId() {
        return 183;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("IdentityChangeResponse{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        // Prints status under tag 2; collapsed mode has already returned with "..}", so no field
        // shows there.
        new FieldPrinter(sink, options).printEnum(status, 2, "status");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
