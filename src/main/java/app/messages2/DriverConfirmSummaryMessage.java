/*
 * The message is built either empty or around an order id. It is written as its id followed by the
 * order id and whichever optional parts are set, and it is read back field by field through
 * readField. isValid and writeTo share one rule, that orderId must be present: isValid reports it,
 * and writeTo throws RequiredFieldException without it. describeTo prints the same three fields,
 * and readFrom, appendTo and toString delegate to the shared message helpers.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
import messages.Address2;
import messages.EntityId;
import messages.Money;
import encoding.MessageWriter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import strings.MessageStrings;
import text.StringSink;
import java.io.IOException;

/**
 * Message with id 406, the driver's confirmation of an order's fare: orderId (2) is required, while
 * the cost the driver charges (4, Money 40) and the drop-off address (5, Address2 25) are optional.
 */
public final class DriverConfirmSummaryMessage implements Message {
    public EntityId orderId;
    public Money costByDriver;
    public Address2 address;

    /**
     * Sets only the required order id; cost and address stay null and are left out when the
     * message is written.
     */
    public DriverConfirmSummaryMessage(EntityId orderId) {
        this.orderId = orderId;
    }

    /**
     * Leaves orderId null, so isValid returns false and writeTo throws until orderId is assigned.
     */
    public DriverConfirmSummaryMessage() {}

    @Override
    public final boolean isValid() {
        return this.orderId != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeId, Class endType) throws IOException {
        // A different end type stops the write with a RuntimeException whose text is built from
        // both classes.
        if (endType != null && !endType.equals(DriverConfirmSummaryMessage.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(DriverConfirmSummaryMessage.class, " does not extends ", endType));
        }
        writer.writeInt(1, 406);
        if (endType != null && endType.equals(DriverConfirmSummaryMessage.class)) {
            endType = null;  // this class as end type counts as none
        }
        if (endType == null) {
            // This check runs after the id has been written, so a throw here leaves the writer
            // already holding the id.
            if (this.orderId == null) {
                throw new RequiredFieldException("DriverConfirmSummaryMessage", "orderId");
            }
            // Each nested message gets its class only when writeId is true; when it is false, the
            // writer receives null.
            writer.writeMessage(2, writeId, writeId ? EntityId.class : null, this.orderId);
            if (this.costByDriver != null) {
                writer.writeMessage(4, writeId, writeId ? Money.class : null, this.costByDriver);
            }
            if (this.address != null) {
                writer.writeMessage(5, writeId, writeId ? Address2.class : null, this.address);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                this.orderId = (EntityId)reader.readMessage(registry);
                break;
            case 4:
                this.costByDriver = (Money)reader.readMessage(registry);
                break;
            case 5:
                this.address = (Address2)reader.readMessage(registry);
                break;
            // Numbers other than 2, 4 and 5 return false and are left to the caller.
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 406;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("DriverConfirmSummaryMessage{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        // Only orderId carries the asterisk, matching the one field writeTo insists on.
        fp.printMessage(2, "orderId*", this.orderId);
        fp.printMessage(4, "costByDriver", this.costByDriver);
        fp.printMessage(5, "address", this.address);
        sb.append("}");
    }

    @Override
    public final StringSink appendTo(StringSink sb) {
        MessageUtil.print(this, sb);
        return sb;
    }

    @Override
    public final void readFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.readFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        return MessageStrings.propsToString(this::appendTo);
    }
}
