/*
 * Stands for message 409 with no fields: writing emits only the id header, readField accepts no
 * tag, and printing gives just "ServiceEventMessage{}".
 */
package protocol;

import encoding.MessageWriter;

import java.io.IOException;

import printing.PrintOptions;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 409: an event of the service, which the session controller republishes.
 */
public final class ServiceEventMessage implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 409);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returns false for every tag, so no field after the header is taken by this message.
        return false;
    }

    @Override
    public int getId() {
        return 409;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ServiceEventMessage{");
        sink.append("}");
    }
}
