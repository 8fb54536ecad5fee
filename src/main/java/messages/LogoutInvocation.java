/*
 * Message with id 133 carrying one required logout type. The type is written as its integer code
 * under tag 2 and decoded back to a SessionCloseType when read. isInitialized and writeTo both
 * insist the type is set, and writeTo throws RequiredFieldException when it is not. The
 * no-argument constructor leaves the field null for mergeFrom to fill.
 */
package messages;

import encoding.MessageWriter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.FieldStatus;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import app.api.ApiUtils;

public final class LogoutInvocation implements Message {
    public SessionCloseType logoutType;

    public LogoutInvocation(SessionCloseType logoutType){
        this.logoutType = logoutType;
    }

    @Override
    public final boolean isInitialized() {
        // Ready only once logoutType is set, matching the check writeTo makes before writing it.
        return this.logoutType != null;
    }

    @Override
    public final void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        if (expctedSuperType != null && !expctedSuperType.equals(LogoutInvocation.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(LogoutInvocation.class, " does not extends ", expctedSuperType));
        } else {
            output.writeHeader(1, 133);
            // Null here means the message is written as its own type and its field follows the
            // header. The check above already rejected every other type, so this is always null at
            // this point.
            Class<?> type = expctedSuperType != null && expctedSuperType.equals(LogoutInvocation.class) ? null
                : expctedSuperType;

            if (type == null) {
                if (this.logoutType == null) {
                    throw new RequiredFieldException("LogoutInvocation", "logoutType");
                }
                output.writeInt(2, this.logoutType.code);
            }
        }
    }

    @Override
    public final boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag)
        throws IOException {
        switch(tag) {
            case 0:
                return false;
            case 2:
                // Unknown codes leave the type unset.
                int code = input.readInt();
                // Decodes 1 to EXIT, 2 to CLOSE_SESSION and 3 to CLOSE_AUTH. For example, code 2
                // passes code != 1, then fails code != 2, giving CLOSE_SESSION.
                this.logoutType = code != 1 ? code != 2 ? code != 3 ? null
                    : SessionCloseType.CLOSE_AUTH : SessionCloseType.CLOSE_SESSION : SessionCloseType.EXIT;
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 133;
    }

    @Override
    public final void appendFields(StringSink builder, PrintOptions options) {
        builder.append("LogoutInvocation{");
        if (!options.isCompact()) {
            // The status for tag 2 decides how the field prints. An empty status skips the field,
            // a truncated one prints {..}, and otherwise the value is printed. The star follows
            // the name of the field that writeTo requires.
            FieldStatus status = options.fieldStatus(2);
            if (!status.isEmpty()) {
                builder.buffer.append("logoutType*");
                builder.append("=");
                if (status.isTruncated()) {
                    builder.append("{..}");
                } else {

                    builder.appendValue(this.logoutType);
                }
            }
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
        // Wraps this message with index 15 in a ToStringWrapper, which BaseLogger.buildMessage
        // turns into the string.
        ToStringWrapper toStringWrapper = new ToStringWrapper(this, 15);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(toStringWrapper);
    }

    /**
     * Leaves logoutType null, so the message fails isInitialized and writeTo until mergeFrom sets
     * it. MessageFactory type 20 builds instances through this constructor.
     */
    public LogoutInvocation() {}
}
