/*
 * Carries a text from the server under message id 128: writing emits only the id header, reading
 * accepts no tag, and printing shows text as tag 2, so text holds only what code assigns to it.
 */
package model;

import encoding.MessageWriter;

import format.FieldPrinter;

import java.io.IOException;

import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * Message 128 as the session controller reads it: a text from the server.
 */
public final class ServerTextMessage implements Message {
    public String text;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only the header is written; text is not sent.
        writer.writeId(1, 128);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // No tag is taken, tag 2 included.
        return false;
    }

    @Override
    public int getId() {
        return 128;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ServerTextMessage{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printString(2, "text", text);
        sink.append("}");
    }
}
