/*
 * Serialises a trip's timeline. writeTo emits the creation time, the scheduled time when present
 * and one nested TripStep per step; readField rebuilds them tag by tag; and appendFields prints
 * them for logs.
 */
package orders;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import messages.Payment;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * What happened to a trip over time: when it was created and for when it is scheduled (null when
 * not scheduled), its steps (TripStep) and its payments (messages.Payment), each in order. Nested
 * in the trip (tag 6) with no id (-1): createdAt 2, scheduledAt 3, steps 4 (each a TripStep). The
 * payments are not sent (no reader of an order's payments runs from the wire).
 */
public final class TripTimeline implements Message {
    public static final int ID = -1;
    public long createdAt;
    public Long scheduledAt;
    public ArrayList<TripStep> steps;
    public ArrayList<Payment> payments;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(TripTimeline.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(TripTimeline.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // createdAt is a primitive, so 0 doubles as unset and is not written.
        if (createdAt != 0) {
            writer.writeInt64(2, createdAt);
        }
        // scheduledAt is a boxed Long so that null can mean not scheduled; any non-null value, 0
        // included, is written.
        if (scheduledAt != null) {
            writer.writeInt64(3, scheduledAt);
        }
        if (steps != null) {
            // Steps are written as one message per entry under tag 4, in list order; a null or
            // empty list writes none.
            for (Object item : steps) {
                writer.writeMessage(4, nested, null, (Message) item);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                createdAt = reader.readInt64();
                return true;
            case 3:
                // Reading tag 3 always yields a non-null value, so a timeline read back counts as
                // scheduled only when the writer sent one.
                scheduledAt = reader.readInt64();
                return true;
            case 4:
                // The steps list is created on the first step, and each step is read into a new
                // TripStep and appended, so wire order becomes list order.
                if (steps == null) {
                    steps = new ArrayList<>();
                }
                steps.add(reader.readMessage(new TripStep(), registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("TripTimeline{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printValue(createdAt, 2, "createdAt");
        printer.printValue(scheduledAt, 3, "scheduledAt");
        printer.printMessageList(4, "steps", steps);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
