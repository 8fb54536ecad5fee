/*
 * Describes field-less message 135. It writes its id with writeId rather than writeHeader, and
 * checks no target, so any target, including null, is accepted. readField takes no tag.
 */
package messages;

import encoding.MessageWriter;

import java.io.IOException;

import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 135: the server has sent the session's state; the session is ready. It has no fields.
 */
public final class SessionReadyMessage implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 135);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 135;
    }

    /**
     * Ignores options, so collapsed output is the same "SessionReadyMessage{}" as the full output.
     */
    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("SessionReadyMessage{}");
    }
}
