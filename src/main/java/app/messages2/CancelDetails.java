package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 602, an order's cancellation (OrderController takes it): the order or offer it cancels.
 */
public final class CancelDetails implements Message {
    /** The order or offer it cancels; not on the wire yet. */
    public EntityId orderId;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(CancelDetails.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(CancelDetails.class, " does not extends ", target));
        }
        writer.writeHeader(1, 602);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 602;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("CancelDetails{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
