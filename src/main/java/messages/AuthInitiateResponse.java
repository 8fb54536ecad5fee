/*
 * Message 140 with a required verification result at tag 2 and an optional permit id at tag 3.
 * writeTo enforces the result and nests the permit as a message. readField maps wire integers back
 * to VerificationResult constants. verificationError turns any result other than success into the
 * error the code page shows.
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
 * Message 140: the server's answer to a sign-in, the code check (141) or the token sign-in (131).
 * result is required; a SUCCEEDED result carries the permit (authPermitId) that the app logs in
 * with, any other result is the refusal.
 */
public final class AuthInitiateResponse implements Message {

    /**
     * Required; both isInitialized and writeTo check it.
     */
    public VerificationResult result;

    /**
     * An optional nested EntityId that is left out of the output when null.
     */
    public EntityId authPermitId;

    @Override
    public boolean isInitialized() {
        return result != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Any target other than this class throws before the header is written.
        if (target != null && !target.equals(AuthInitiateResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AuthInitiateResponse.class, " does not extends ", target));
        }
        writer.writeHeader(1, 140);
        // Naming this class as the target means the same as null, so the fields are written.
        if (target != null && target.equals(AuthInitiateResponse.class)) {
            target = null;
        }
        if (target == null) {
            if (result == null) {
                throw new RequiredFieldException("AuthInitiateResponse", "result");
            }
            // The result goes out as its value field. readField maps 1 back to SUCCEEDED, 2 to
            // CODE_DOES_NOT_MATCH, and so on up to 6 for INVALID_IDENTITY.
            writer.writeEnum(2, result.value);
            if (authPermitId != null) {
                // When nested is set, the permit is written with EntityId as its target type;
                // otherwise with no target.
                writer.writeMessage(3, nested, nested ? EntityId.class : null, authPermitId);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // Values other than 1 to 6 leave result null, so the message is not initialized.
                switch (reader.readInt()) {
                    case 1:
                        result = VerificationResult.SUCCEEDED;
                        break;
                    case 2:
                        result = VerificationResult.CODE_DOES_NOT_MATCH;
                        break;
                    case 3:
                        result = VerificationResult.CODE_IS_EXPIRED;
                        break;
                    case 4:
                        result = VerificationResult.TOO_MANY_ATTEMPTS;
                        break;
                    case 5:
                        result = VerificationResult.CODE_NOT_FOUND;
                        break;
                    case 6:
                        result = VerificationResult.INVALID_IDENTITY;
                        break;
                    default:
                        result = null;
                }
                break;
            case 3:
                // The nested message is read through the registry and cast, so a message of
                // another type throws a ClassCastException.
                authPermitId = (EntityId) reader.readMessage(registry);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The refusal as the code page shows it: VerificationError lists the request's own failures
     * first, then the results from CODE_DOES_NOT_MATCH on; null when the code was accepted.
     */
    public VerificationError verificationError() {
        // The lookup index is result.value + 1, so each result lands one place further along in
        // VerificationError. For CODE_DOES_NOT_MATCH, written as 2, the index is 3. A null result
        // throws a NullPointerException here.
        return result == VerificationResult.SUCCEEDED ? null : VerificationError.values()[result.value + 1];
    }

    @Override
    public int getId() {
        return 140;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AuthInitiateResponse{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // The asterisk marks result as required in the printout.
        printer.printEnum(result, 2, "result*");
        printer.printMessage(3, "authPermitId", authPermitId);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
