/*
 * Carries one optional time value as message 6. writeTo writes the header and, when time is set,
 * an int64 under tag 2, and readField accepts only tag 2. Because time is a boxed Long, null means
 * absent and is neither written nor printed, while 0 is a real value and is sent.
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
 * Message 6, the ping (the first commit's table lists it as messages.Ping): the time it was sent
 * (2, optional), which the server's Pong (7) gives back as its pingTime with the server's time.
 */
public final class PhoneVerificationRequest implements Message {
    public Long time;

    public PhoneVerificationRequest() {
    }

    /**
     * Sets time directly, and a null argument leaves it absent.
     */
    public PhoneVerificationRequest(Long time) {
        this.time = time;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(PhoneVerificationRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PhoneVerificationRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, 6);
        if (time != null) {
            // Unboxing needs the null check above, because a null time would otherwise throw a
            // NullPointerException here.
            writer.writeInt64(2, time);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        if (tag != 2) {
            return false;
        }
        // A repeated tag 2 overwrites the earlier value.
        time = reader.readInt64();
        return true;
    }

    @Override
    public int getId() {
        return 6;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PhoneVerificationRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        if (time != null) {
            // For example, a time of 1500 prints as PhoneVerificationRequest{time=1500}, and an
            // unset time prints as PhoneVerificationRequest{}.
            sink.append("time=").append(String.valueOf(time));
        }
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
