package model;

import encoding.MessageWriter;

import java.io.IOException;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

/**
 * Message 129 as the session controller reads it: whether the session is authorized, and the chat token of an authorized one.
 */
public final class SessionAuthMessage implements Message {
    public boolean authorized;
    public String token;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 129);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 129;
    }
}
