/*
 * Message with id 607 that names a single offer, held as a required id. The id can be set through
 * the constructor or after creating an empty instance. isValid and writeTo both depend on it:
 * isValid returns false and writeTo throws RequiredFieldException when it is null. readField
 * restores the id from field 2, and the remaining methods print the message or delegate to shared
 * helpers.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
import messages.EntityId;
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

public final class RejectOfferMessage implements Message {
    public EntityId offerId;

    /**
     * Stores the given id as is, so passing null builds a message that writeTo will refuse.
     */
    public RejectOfferMessage(EntityId offerId) {
        this.offerId = offerId;
    }

    public RejectOfferMessage() {}

    @Override
    public final boolean isValid() {
        return this.offerId != null;
    }

    @Override
    public final void writeTo(final MessageWriter writer, boolean writeId, Class endType) throws IOException {
        // Any end type other than null or this class is refused with a RuntimeException.
        if (endType != null && !endType.equals(RejectOfferMessage.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(RejectOfferMessage.class, " does not extends ", endType));
        }
        writer.writeInt(1, 607);
        if (endType != null && endType.equals(RejectOfferMessage.class)) {
            endType = null;  // this class as end type counts as none
        }
        if (endType == null) {
            // This check runs after 607 has been written, so on a null offer the writer already
            // holds that id when the exception leaves.
            if (this.offerId == null) {
                throw new RequiredFieldException("RejectOfferMessage", "offerId");
            }
            writer.writeMessage(2, writeId, writeId ? EntityId.class : null, this.offerId);
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                this.offerId = (EntityId)reader.readMessage(registry);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 607;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("RejectOfferMessage{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        // The asterisk marks the one required field.
        fp.printMessage(2, "offerId*", this.offerId);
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
