/*
 * Message with id 252 that holds a single required card record. writeTo puts the id through
 * writeInt(1, 252) and then writes the card as a nested message. readField restores the card from
 * field number 1, and describeTo prints it. readFrom, appendTo and toString hand the object to
 * shared helpers that drive those methods.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
import messages.CreditCardInfo;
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

public final class AddCardResponse implements Message {
    public CreditCardInfo cardInfo;

    @Override
    public final boolean isValid() {
        // Only the card decides validity, and a null card is the same case in which writeTo
        // throws.
        return this.cardInfo != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean withId, Class endType) throws IOException {
        // Any end type other than null or this class is rejected before this method writes
        // anything, so the id is not written for a mismatched request.
        if (endType != null && !endType.equals(AddCardResponse.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(AddCardResponse.class, " does not extends ", endType));
        }
        writer.writeInt(1, 252);
        // Naming this class as the end type counts the same as passing none, so the card is still
        // written.
        if (endType != null && endType.equals(AddCardResponse.class)) {
            endType = null;
        }
        if (endType == null) {
            if (this.cardInfo == null) {
                throw new RequiredFieldException("AddCardResponse", "cardInfo");
            }
            // The card's class reaches the writer only when withId is set; otherwise null is
            // passed in its place.
            writer.writeMessage(1, withId, withId ? CreditCardInfo.class : null, this.cardInfo);
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 1:
                this.cardInfo = (CreditCardInfo)reader.readMessage(registry);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 252;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("AddCardResponse{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        // The asterisk marks cardInfo as the one field writeTo requires.
        fp.printMessage(1, "cardInfo*", this.cardInfo);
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
