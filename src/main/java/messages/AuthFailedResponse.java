/*
 * Carries the outcome of a failed authentication, with a required result and an optional profile
 * list, update link and account state, and converts it to and from the message format. writeTo
 * emits the type id 132 that getId also returns, then field 2 for the result code and fields 4, 6
 * and 7 only when they are set. readField maps the same indexes back. Only result is required, so
 * isValid and the asterisk in the printed labels both refer to it.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class AuthFailedResponse implements Message {

    public AuthResult result;

    public ProfilesAndCompanies profilesAndCompanies;

    public String updateUrl;

    public AccountStatus profileState;

    @Override
    public final boolean isValid() {
        return result != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        if (context != null && !context.equals(AuthFailedResponse.class)) {
            // Any non-null context other than this class is rejected before the header is written.
            throw new RuntimeException(ApiUtils.mismatchMessage(AuthFailedResponse.class, " does not extends ", context));
        }
        writer.writeType(1, 132);
        if (context != null && context.equals(AuthFailedResponse.class)) {
            context = null;
        }
        // Context is always null here: a matching one was cleared above and any other threw.
        if (context == null) {
            if (result == null) {
                throw new RequiredFieldException("AuthFailedResponse", "result");
            }
            // Result is written first, so a missing result throws after only the type header is
            // out.
            writer.writeEnum(2, this.result.code);
            if (profilesAndCompanies != null) {
                // When writeType is true, the nested message is written with its own class as
                // context; otherwise no context is passed.
                writer.writeMessage(4, writeType, (writeType) ? ProfilesAndCompanies.class : null, this.profilesAndCompanies);
            }

            if (updateUrl != null) {
                writer.writeString(6, updateUrl);
            }
            if (profileState != null) {
                writer.writeEnum(7, profileState.code);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 2:{
                // Only codes 1 to 5, 7 and 500 are recognized; 6 and any other value leave result
                // null, which makes isValid return false.
                switch (reader.readInt()) {
                    case 1:
                        this.result = AuthResult.NO_REGISTRATION;
                        break;
                    case 2:
                        this.result = AuthResult.ALREADY_REGISTERED;
                        break;
                    case 3:
                        this.result = AuthResult.AUTH_ACCESS_DENIED;
                        break;
                    case 4:
                        this.result = AuthResult.PUBLIC_REGISTRATION_IS_NOT_ALLOWED;
                        break;
                    case 5:
                        this.result = AuthResult.PROFILE_ACCESS_DENIED;
                        break;
                    case 7:
                        this.result = AuthResult.REDIRECT_TO_ANOTHER_APP;
                        break;
                    case 500:
                        this.result = AuthResult.SERVER_ERROR;
                        break;
                    default:
                        this.result = null;
                }
                break;
            }
            case 4:
                // The cast assumes index 4 always holds a ProfilesAndCompanies; any other message
                // type there throws ClassCastException.
                this.profilesAndCompanies = (ProfilesAndCompanies) reader.readMessage(registry);
                break;
            case 6:
                this.updateUrl = reader.readString();
                break;
            case 7:
                this.profileState = AccountStatus.fromCode(reader.readInt());
                break;
            // Unrecognized indexes return false, leaving them to the caller.
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 132;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AuthFailedResponse{");
        String separator;
        // Compact mode prints only the name and "..}", with no field values.
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printEnum(this.result, 2, "result*");
        printer.printMessage(4, "profilesAndCompanies", this.profilesAndCompanies);
        printer.printString(6, "updateUrl", this.updateUrl);
        printer.printEnum(this.profileState, 7, "profileState");
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final StringSink writeUnknownFields(StringSink sink) {
        MessageUtil.appendUnknownFields(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeUnknownFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        MessageConsumer consumer = new MessageConsumer(this, 5);
        return BaseLogger.buildMessage(consumer);
    }
}
