/*
 * Reads and writes a party's state as message 610: a nested EntityId under tag 2 and an integer
 * under tag 3, each written only when it is not null, and printed under the same tags.
 */
package protocol;

import encoding.MessageWriter;

import format.FieldPrinter;

import java.io.IOException;

import messages.EntityId;

import printing.PrintOptions;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 610: the state of a party of the session (tag 2, the party; tag 3, its state code).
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
        // A null party or state leaves its tag out, so a reader of that message keeps the field
        // null.
        if (party != null) {
            writer.writeMessage(2, nested, nested ? EntityId.class : null, party);
        }
        if (state != null) {
            // state is typed Object but must hold an Integer when set, or this cast throws
            // ClassCastException.
            writer.writeInt(3, (Integer) state);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            // The nested message is read through the registry and cast to EntityId.
            case 2: party = (EntityId) reader.readMessage(registry); return true;
            case 3: state = reader.readInt(); return true;
            default: return false;
        }
    }

    @Override
    public int getId() {
        return 610;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PartyStateMessage{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "party", party);
        printer.printValue(state, 3, "state");
        sink.append("}");
    }
}
