/*
 * Carries one order status change from the driver. The constructor fixes the order and the new
 * status, while address, note and flag are optional and set afterwards. writeTo emits header 401
 * and then tags 2, 3, 4, 6 and 7 when set. readField reads the same tags back, and appendFields
 * prints them in that order. kind is never written, read or printed.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.Address2;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A change of an order's status that the driver sends: the order, its new status, where the driver
 * is, and the kind, note and flag of the change. It goes out on the order channel
 * (OrderChannelController.sendRequest) and the server answers with the order (OrderDetails, 403)
 * at its new status. No file names its id; it takes 401, which the app's full table
 * (app.store.BaseStatementRunner) leaves free beside the order messages. Tags: orderId 2, status 3
 * (OrderStatus code), address 4 (Address2 25), note 6, flag 7; the kind (5) is not written, as
 * OrderKind has no values.
 */
public final class OrderSendRequest implements Message {
    public static final int ID = 401;
    public EntityId orderId;
    public OrderStatus status;
    public Address2 address;
    public OrderKind kind;
    public String note;
    public boolean flag;

    /**
     * The address, kind and note start null and the flag starts false, so a request built only
     * from this constructor writes just tags 2 and 3.
     */
    public OrderSendRequest(EntityId orderId, OrderStatus status) {
        this.orderId = orderId;
        this.status = status;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(OrderSendRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(OrderSendRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (orderId != null) {
            writer.writeMessage(2, nested, null, orderId);
        }
        if (status != null) {
            // The status goes out as its code, ordinal plus one; for example ARRIVED, ordinal 21,
            // is sent as 22.
            writer.writeEnum(3, status.code);
        }
        if (address != null) {
            writer.writeMessage(4, nested, null, address);
        }
        // A null note leaves out tag 6.
        if (note != null) {
            writer.writeString(6, note);
        }
        // The flag is written only when true, so false and an absent tag 7 both read back as
        // false.
        if (flag) {
            writer.writeBool(7, flag);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                orderId = (EntityId) reader.readMessage(registry);
                return true;
            case 3:
                // A code no status has, such as 0, gives a null status rather than an error.
                status = OrderStatus.forNumber(reader.readEnum());
                return true;
            case 4:
                address = (Address2) reader.readMessage(registry);
                return true;
            case 6:
                note = reader.readString();
                return true;
            case 7:
                // There is no case 5, matching writeTo, so a tag 5 on the wire is declined.
                flag = reader.readBool();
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
        sink.append("OrderSendRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "orderId", orderId);
        printer.printValue(status, 3, "status");
        printer.printMessage(4, "address", address);
        printer.printValue(note, 6, "note");
        // flag is printed even when false, whereas writeTo drops a false flag.
        printer.printValue(flag, 7, "flag");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
