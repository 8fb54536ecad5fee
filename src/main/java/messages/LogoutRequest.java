/*
 * Each field is written only when non-null and is read back by casting the nested message the
 * reader decodes, so either may stay null after a round trip. writeTo accepts no expected type but
 * its own. mergeFrom claims tags 1 and 2 and leaves the rest to the caller, with unknown fields
 * kept through MessageUtil. Text output goes through FieldPrinter, and toString hands a
 * ToStringWrapper to BaseLogger.
 */
package messages;

import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;
import app.api.ApiUtils;

/**
 * Message with id 143 holding two optional nested EntityId values as fields 1 and 2.
 */
public final class LogoutRequest implements Message {
    public EntityId authPermitId;
    public EntityId sessionId;

    @Override
    public final boolean isInitialized() {
        // Always true because neither field is required.
        return true;
    }

    @Override
    public final void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        // Any expected type other than null or this class is rejected before anything is written.
        if (expctedSuperType != null && !expctedSuperType.equals(LogoutRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(LogoutRequest.class, " does not extends ", expctedSuperType));
        } else {
            output.writeHeader(1, 143);
            // The check above already rejected every other type, so this is always null and both
            // fields are considered.
            Class<?> type = expctedSuperType != null && expctedSuperType.equals(LogoutRequest.class) ? null
                : expctedSuperType;

            if (type == null) {
                if (this.authPermitId != null) {
                    // With messageHeader set, the nested value is written against EntityId
                    // as its expected type; otherwise no type is passed.
                    output.writeMessage(1, messageHeader, messageHeader ? EntityId.class : null, this.authPermitId);
                }

                // Same rule as tag 1: the field is skipped when null and typed as EntityId only
                // when messageHeader is set.
                if (this.sessionId != null) {
                    output.writeMessage(2, messageHeader, messageHeader ? EntityId.class : null, this.sessionId);
                }
            }

        }
    }

    @Override
    public final boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag)
        throws IOException {
        // Returns true for tags 1 and 2, and false for tag 0 and any other tag. A repeated tag
        // overwrites the earlier value.
        switch(tag) {
            case 0:
                return false;
            case 1:
                // The cast fails with ClassCastException if the nested message read is not a
                // EntityId.
                this.authPermitId = (EntityId)input.readMessage(extensions);
                break;
            case 2:
                // Uses the same cast as tag 1, with the same ClassCastException on a mismatched
                // nested message.
                this.sessionId = (EntityId)input.readMessage(extensions);
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final int getId() {
        return 143;
    }

    @Override
    public final void appendFields(StringSink builder, PrintOptions options) {
        builder.append("LogoutRequest{");
        if (!options.isCompact()) {
            // FieldPrinter prints each nested value under its tag and name. Neither name carries
            // the star that marks required fields in other messages.
            FieldPrinter print = new FieldPrinter(builder, options);
            print.printMessage(1, "authPermitId", this.authPermitId);
            print.printMessage(2, "sessionId", this.sessionId);
            builder.append("}");
        } else {
            builder.append("..}");
        }
    }

    @Override
    public final StringSink appendUnknownFields(StringSink sink) {
        MessageUtil.appendUnknown(this, sink);
        return sink;
    }

    @Override
    public final void mergeUnknownFields(MessageReader input, ExtensionRegistry extensions) throws IOException {
        MessageUtil.mergeUnknown(this, input, extensions);
    }

    public final String toString() {
        // Wraps this message with index 16 in a ToStringWrapper, which BaseLogger.buildMessage
        // turns into the string.
        ToStringWrapper wrapper = new ToStringWrapper(this, 16);
        int flags = MessageUtil.flags;
        return BaseLogger.buildMessage(wrapper);
    }
}
