/*
 * Message 131 with one required string. writeTo refuses foreign targets, writes the header, then
 * writes the token, and throws a RequiredFieldException when the token is missing. readField fills
 * the token from tag 2.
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
 * Message 131: a sign-in with an account's token (messages.AuthRequest: the account type and token
 * as util.Utils.combine joins them), answered by an AuthInitiateResponse (140). token is required.
 */
public final class AuthInitiateRequest implements Message {

    /**
     * Required at tag 2. Both isInitialized and writeTo check it.
     */
    public String token;

    @Override
    public boolean isInitialized() {
        return token != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target must be exactly this class; any other class throws before anything is
        // written.
        if (target != null && !target.equals(AuthInitiateRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AuthInitiateRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, 131);
        // Naming this class as the target is treated like null, so the field is written in both
        // cases.
        if (target != null && target.equals(AuthInitiateRequest.class)) {
            target = null;
        }
        if (target == null) {
            // The header has already gone to the writer by the time this throws.
            if (token == null) {
                throw new RequiredFieldException("AuthInitiateRequest", "token");
            }
            writer.writeString(2, token);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                token = reader.readString();
                break;
            default:
                return false;
        }
        // Only the tag 2 branch gets here; every other tag has already returned false.
        return true;
    }

    @Override
    public int getId() {
        return 131;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AuthInitiateRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // The asterisk in the printed name marks a required field, as it does in the other
        // messages here.
        printer.printString(2, "token*", token);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
