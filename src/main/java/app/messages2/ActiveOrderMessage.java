/*
 * Wire form of an active order with no fields of its own. It writes only a header with ID -1,
 * reads no tags, and prints as an empty brace pair. The offer data it inherits from OfferDetails
 * is neither written nor read by these methods.
 */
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
 * An active order as the server sends it to the active trips' store (app.subjects.StreamNode): the
 * offer's details, which the store's trip model (ActiveTripPresenter) reads; a null one closes the
 * trip. The code shows no id for it: ID is -1,
 * and it has no fields on the wire.
 */
public final class ActiveOrderMessage extends OfferDetails implements Message {
    public static final int ID = -1;
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Writing as any non-null class other than this one throws with the mismatch text before
        // anything is written. A null target skips the check.
        if (target != null && !target.equals(ActiveOrderMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ActiveOrderMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Every tag is reported as unhandled, so all incoming fields count as unknown.
        return false;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ActiveOrderMessage{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
