/*
 * Serialises one timeline step. writeTo emits the status code, time, duration and the two amounts
 * under their tags, skipping any that are unset; readField sets one field per tag; and
 * appendFields prints them in the same order.
 */
package orders;

import app.api.ApiUtils;
import app.log.BaseLogger;
import app.messages2.OrderStatus;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.Money;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * One step of a trip's timeline: the status it reached, its server time, how long it took, and
 * the pick-up and drop-off amounts charged at it. Nested in the timeline (tag 4) with no id (-1):
 * status 2 (OrderStatus code), time 3, duration 4, pickupAmount 5, dropoffAmount 6 (Money, 40).
 */
public final class TripStep implements Message {
    public static final int ID = -1;
    public OrderStatus status;
    public long time;
    public int duration;
    public Money pickupAmount;
    public Money dropoffAmount;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(TripStep.class)) {
            // A target class other than TripStep makes the write fail before any field is written.
            throw new RuntimeException(ApiUtils.mismatchMessage(TripStep.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // A null status writes nothing, and after reading, status stays null until tag 2 arrives.
        if (status != null) {
            writer.writeEnum(2, status.code);
        }
        // Zero time and zero duration are not written, so 0 and unset look the same on the wire: a
        // step with duration 0 reads back as 0 either way.
        if (time != 0) {
            writer.writeInt64(3, time);
        }
        if (duration != 0) {
            writer.writeInt32(4, duration);
        }
        if (pickupAmount != null) {
            writer.writeMessage(5, nested, null, pickupAmount);
        }
        if (dropoffAmount != null) {
            writer.writeMessage(6, nested, null, dropoffAmount);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The enum's number is mapped back through OrderStatus.forNumber, mirroring the
                // status.code that writeTo sends.
                status = OrderStatus.forNumber(reader.readEnum());
                return true;
            case 3:
                time = reader.readInt64();
                return true;
            case 4:
                duration = reader.readInt32();
                return true;
            case 5:
                // Amounts come from the registry and are cast to Money, so a message of another
                // type under tag 5 or 6 fails with a ClassCastException.
                pickupAmount = (Money) reader.readMessage(registry);
                return true;
            case 6:
                dropoffAmount = (Money) reader.readMessage(registry);
                return true;
            default:
                // Other tags return false, leaving them unclaimed by TripStep.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("TripStep{");
        // Collapsed output is just TripStep{..}.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printValue(status, 2, "status");
        printer.printValue(time, 3, "time");
        printer.printValue(duration, 4, "duration");
        printer.printMessage(5, "pickupAmount", pickupAmount);
        printer.printMessage(6, "dropoffAmount", dropoffAmount);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
