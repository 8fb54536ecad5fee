/*
 * Response with id 184 carrying a required status, a merge flag and a list of conflicting
 * messages. isInitialized and writeTo both insist on status: the first reports false, the second
 * throws RequiredFieldException. readField rebuilds the three fields tag by tag, appending each
 * conflict as it arrives, and appendFields prints them with status marked required.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 184: the answer to an identity check (180); no file names its id, and 181, where an
 * earlier session put it, is the app's table's DeleteCardResponse. status is required; mergeAvailable says the
 * phone or e-mail belongs to another account that can be merged into this one; conflicts lists
 * the other account's profiles that keep it from being changed.
 */
public final class IdentityCheckResponse implements Message {
    public VerificationResult status;
    public boolean mergeAvailable;
    /**
     * Raw list; writeTo casts each element to Message, so an element of another type throws
     * ClassCastException when written.
     */
    public ArrayList conflicts;

    @Override
    public boolean isInitialized() {
        // A read that never saw tag 2, or saw a code no VerificationResult has, leaves this false.
        return status != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(IdentityCheckResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(IdentityCheckResponse.class, " does not extends ", target));
        }
        writer.writeHeader(1, 184);
        // After the check above, target is always null from here on, so the field block below
        // always runs.
        if (target != null && target.equals(IdentityCheckResponse.class)) {
            target = null;
        }
        if (target == null) {
            if (status == null) {
                // The header is already written when this throws.
                throw new RequiredFieldException("IdentityCheckResponse", "status");
            }
            // status.value, the enum's wire value, is what is sent; readField matches on the same
            // field.
            writer.writeEnum(2, status.value);
            // False is never written; a reader that sees no tag 3 keeps the default false, so both
            // ends agree.
            if (mergeAvailable) {
                writer.writeBool(3, true);
            }
            if (conflicts != null) {
                for (Object conflict : conflicts) {
                    writer.writeMessage(4, nested, null, (Message) conflict);
                }
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2: {
                int code = reader.readInt();
                // Reset first so an unknown code leaves status null rather than a value from an
                // earlier tag 2.
                status = null;
                // Every constant is checked, and the last one whose value equals the code is kept.
                for (VerificationResult result : VerificationResult.values()) {
                    if (result.value == code) {
                        status = result;
                    }
                }
                return true;
            }
            case 3:
                mergeAvailable = reader.readBool();
                return true;
            case 4:
                // The list is created on the first conflict, so conflicts stays null when none
                // arrived.
                if (conflicts == null) {
                    conflicts = new ArrayList();
                }
                conflicts.add(reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return 184;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("IdentityCheckResponse{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printEnum(status, 2, "status*");
        printer.printBoolean(mergeAvailable, 3, "mergeAvailable");
        // Printing a null conflicts list is handed to FieldPrinter, the same as an empty one from
        // the caller's side.
        printer.printList(4, "conflicts", conflicts);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
