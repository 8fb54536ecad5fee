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
 * Message 129 as the session controller reads it: whether the session is authorized (2), and the
 * chat token of an authorized one (3). The registry reads 129 as this while a login waits for its
 * answer, and as RemoteDisconnect otherwise.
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
        if (authorized) {
            writer.writeBool(2, authorized);
        }
        if (token != null) {
            writer.writeString(3, token);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                authorized = reader.readBool();
                return true;
            case 3:
                token = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return 129;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("SessionAuthMessage{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printBoolean(authorized, 2, "authorized");
        printer.printString(3, "token", token);
        sink.append("}");
    }
}
