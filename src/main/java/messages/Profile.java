/*
 * Message 178 with no wire fields: writeTo writes only its header, readField claims no tag, and
 * printing shows only the name. The three public fields are plain state for the app. None of them
 * is written, read or printed here, so they do not survive a round trip through the wire.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 178. It has no fields of its own.
 */
public final class Profile implements Message {
    /**
     * What the app's screens read of the profile; not on the wire.
     */
    public java.util.List items;
    /**
     * Like items, this field is not touched by any method here.
     */
    public model.PayoutReviewStatus payoutReviewStatus;
    /**
     * Defaults to false and stays local to the object, never sent.
     */
    public boolean onboardingCompleted;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(Profile.class)) {
            // Any target class other than Profile throws before the header is written.
            throw new RuntimeException(ApiUtils.mismatchMessage(Profile.class, " does not extends ", target));
        }
        writer.writeHeader(1, 178);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 178;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("Profile{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
