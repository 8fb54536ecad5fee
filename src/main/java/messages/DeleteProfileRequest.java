/*
 * Field-less message with id 167. Writing emits only a header, reading accepts no tags, and the
 * text form is just the class name in braces. Unknown fields are kept and printed through
 * MessageUtil.
 */
package messages;

import encoding.MessageWriter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;
import app.api.ApiUtils;

public final class DeleteProfileRequest implements Message {
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        // Writing as any other expected type fails with a RuntimeException, because this final
        // class matches only itself.
        if (expctedSuperType != null && !expctedSuperType.equals(DeleteProfileRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DeleteProfileRequest.class, " does not extends ", expctedSuperType));
        } else {
            output.writeHeader(1, 167);
            // No fields to write; the type comparison has no effect.
            if (expctedSuperType != null) {
                expctedSuperType.equals(DeleteProfileRequest.class);
            }

        }
    }

    /**
     * Returns false for every tag, since there are no known fields, so each tag is left to the
     * caller.
     */
    @Override
    public final boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag) {
        return false;
    }

    @Override
    public final int getId() {
        return 167;
    }

    @Override
    public final void appendFields(StringSink builder, PrintOptions options) {
        builder.append("DeleteProfileRequest{");
        // Compact output gives DeleteProfileRequest{..}; otherwise the output is
        // DeleteProfileRequest{}.
        builder.append(options.isCompact() ? "..}" : "}");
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
        // Wraps this message with index 3 in a ToStringFunction, which BaseLogger.buildMessage
        // turns into the string.
        ToStringFunction function = new ToStringFunction(this, 3);
        int flags = MessageUtil.flags;
        return BaseLogger.buildMessage(function);
    }
}
