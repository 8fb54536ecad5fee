package app.messages2;

import encoding.MessageWriter;

import format.FieldPrinter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;

import registry.ExtensionRegistry;

import text.StringSink;

/**
 * The driver's settings as the order channel keeps and sends them: the tariffs the driver works
 * with, the radius it takes orders in, and the app's flags that follow them. It goes out under the app's settings request id (1147, which the app's table makes it from):
 * the tariff ids (2), the radius in metres (3) and the flags (4, 5).
 */
public final class DriverSettings implements Message {
    public List tariffIds;
    public long radius;
    /** Whether the driver takes preorders while offline (then offline counts as waiting for orders). */
    public boolean preordersWhenOffline;
    /** Whether the registration's documents step may be left with optional documents missing. */
    public boolean optionalDocumentsSkippable;

    public DriverSettings copy() {
        DriverSettings copy = new DriverSettings();
        copy.tariffIds = tariffIds != null ? new ArrayList<>(tariffIds) : null;
        copy.radius = radius;
        copy.preordersWhenOffline = preordersWhenOffline;
        copy.optionalDocumentsSkippable = optionalDocumentsSkippable;
        return copy;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        writer.writeId(1, 1147);
        if (tariffIds != null) {
            for (Object id : tariffIds) {
                writer.writeMessage(2, nested, null, (Message) id);
            }
        }
        writer.writeInt64(3, radius);
        writer.writeBoolean(4, preordersWhenOffline);
        writer.writeBoolean(5, optionalDocumentsSkippable);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                if (tariffIds == null) {
                    tariffIds = new ArrayList();
                }
                tariffIds.add(reader.readMessage(registry));
                return true;
            case 3:
                radius = reader.readInt64();
                return true;
            case 4:
                preordersWhenOffline = reader.readBoolean();
                return true;
            case 5:
                optionalDocumentsSkippable = reader.readBoolean();
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return 1147;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("DriverSettings{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printList(2, "tariffIds", tariffIds);
        printer.printLong(radius, 3, "radius");
        printer.printBoolean(preordersWhenOffline, 4, "preordersWhenOffline");
        printer.printBoolean(optionalDocumentsSkippable, 5, "optionalDocumentsSkippable");
        sink.append("}");
    }
}
