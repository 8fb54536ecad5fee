package protocol;

import encoding.MessageWriter;

import java.io.IOException;

import java.util.List;

import registry.ExtensionRegistry;

/**
 * Message 265: the newest wallet transactions of the driver.
 */
public final class TransactionsMessage implements Message {
    public List transactions;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 265);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 265;
    }
}
