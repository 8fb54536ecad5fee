/*
 * Carries a party's id and location under message id 31. Writing emits only the id header, reading
 * accepts none of its tags, and printing shows party as tag 2 and location as tag 3, so the two
 * fields hold only what code assigns to them.
 */
package model;

import encoding.MessageWriter;

import format.FieldPrinter;

import java.io.IOException;

import messages.EntityId;
import messages.Location;

import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 31 as the session controller reads it: the location of a party of the session.
 */
public final class PartyLocationMessage implements Message {
    public EntityId party;
    public Location location;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only the header goes out; party and location are not written.
        writer.writeId(1, 31);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // False for every tag.
        return false;
    }

    @Override
    public int getId() {
        return 31;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PartyLocationMessage{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "party", party);
        printer.printMessage(3, "location", location);
        sink.append("}");
    }
}
