/*
 * Message 912 carrying a single required nested EntityId, cardId, under tag 2. isInitialized and
 * writeTo both insist on cardId, mergeField reads it back, and appendFields prints it.
 */
package app.messages2;

import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.Stringifier;
import text.StringSink;

public final class CancelAddCardRequest implements Message {

    public static final int MESSAGE_ID = 912;

    private static final int FIELD_NUMBER_card_id = 2;

    /**
     * Required; null makes isInitialized false and makes writeTo throw after the header is already
     * written.
     */
    public EntityId cardId;

    @Override
    public boolean isInitialized() {
        // Equivalent to returning cardId != null.
        if (this.cardId != null )
            return true;
        else
            return false;
    }

    /**
     * Rejects any upcastTo other than null or this class before writing. After that, class_ is
     * always null, so cardId is always checked and written once the header is out.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean writeAllFields, Class upcastTo) throws IOException {
        if (upcastTo != null && !upcastTo.equals(CancelAddCardRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(CancelAddCardRequest.class, " does not extends ", upcastTo));
        }
        messageWriter.writeHeader(1, MESSAGE_ID);
        Class<?> class_ = upcastTo;
        if (upcastTo == null || upcastTo.equals(CancelAddCardRequest.class)) {
            class_ = null;
        }
        if (class_ == null) {
            if (this.cardId == null) {
                throw new RequiredFieldException("CancelAddCardRequest", "cardId");
            }
            // If writeAllFields is true, EntityId.class is passed as the nested target class; if
            // false, null is passed.
            messageWriter.writeMessage(FIELD_NUMBER_card_id, writeAllFields, writeAllFields ? EntityId.class : null, this.cardId);
        }
    }

    /**
     * Tag 2 replaces any earlier cardId. Every other number returns false without consuming input.
     */
    @Override
    public boolean mergeField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        switch (n) {
            case FIELD_NUMBER_card_id:
                this.cardId = (EntityId) messageReader.readMessage(extensionRegistry);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return MESSAGE_ID;
    }

    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("CancelAddCardRequest{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            // The single field is printed with "*" to mark it required.
            new FieldPrinter(stringSink, printOptions).printMessage(FIELD_NUMBER_card_id, "cardId*", this.cardId);
            stringSink.append("}");
        }
    }

    @Override
    public StringSink appendUnknownFields(StringSink stringSink) {
        MessageUtil.printTo(this, stringSink);
        return stringSink;
    }

    @Override
    public void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public String toString() {
        return Stringifier.stringify(sink -> appendFields(sink, PrintOptions.DEFAULT));
    }
}
