package protocol;

import encoding.MessageWriter;

import java.io.IOException;

import messages.EntityId;

import registry.ExtensionRegistry;

/**
 * Message 610: the state of a party of the session.
 */
public final class PartyStateMessage implements Message {
    public EntityId party;
    public Object state;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 610);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 610;
    }
}
