package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import orders.OfferDetails;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 402, an offer of an order to the driver (the preorder controller takes it; the offer
 * store holds it whole as the offer's details, which ActiveTripPresenter reads). Its fields are
 * not on the wire yet.
 */
public final class PreorderMessage extends OfferDetails implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(PreorderMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PreorderMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, 402);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 402;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PreorderMessage{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
