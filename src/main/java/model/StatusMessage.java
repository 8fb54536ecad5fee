package model;

import encoding.MessageWriter;

import java.io.IOException;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

/**
 * Message 145 as the session controller reads it: a status of the session, which it republishes.
 */
public final class StatusMessage implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 145);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 145;
    }
}
