/*
 * Carries one required order identifier as a nested EntityId message under type id 1075. writeTo
 * emits the id as field 1 and the identifier as field 2, and readField accepts only field 2.
 * toString goes through PrinterConsumer, whose case 16 calls appendFields with the default print
 * options.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import registry.ExtensionRegistry;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import render.Renderer;
import text.StringSink;

import java.io.IOException;

public final class GenerateFollowLinkRequest
implements Message {
    public EntityId orderId;

    @Override
    public final boolean isValid() {
        return this.orderId != null;
    }

    @Override
    public final void writeTo(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Only this exact type can be written here.
        if (clazz != null && !clazz.equals(GenerateFollowLinkRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(GenerateFollowLinkRequest.class, " does not extends ", clazz));
        }
        // The type id written as field 1 is the same value getId returns.
        messageWriter.writeInt32(1, 1075);
        clazz = clazz != null && clazz.equals(GenerateFollowLinkRequest.class) ? null : clazz;
        if (clazz != null) return;
        EntityId entityId = this.orderId;
        // A null orderId throws after field 1 is already written.
        if (entityId == null) {
            throw new RequiredFieldException("GenerateFollowLinkRequest", "orderId");
        }
        // When typed is true the EntityId class is passed along with the nested message; otherwise
        // null is passed in its place.
        messageWriter.writeMessage(2, typed, typed ? EntityId.class : null, entityId);
    }

    @Override
    public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        // Only field 2 is claimed and any other number returns false; a repeated field 2 replaces
        // the earlier orderId.
        if (fieldNumber != 2) return false;
        // The cast throws ClassCastException if the reader returns a message of another type.
        this.orderId = (EntityId)messageReader.readMessage(extensionRegistry);
        return true;
    }

    @Override
    public final int getId() {
        return 1075;
    }

    @Override
    public final void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("GenerateFollowLinkRequest{");
        if (printOptions.isCompact()) {
            stringSink.append("..}");
            return;
        }
        // The '*' marks orderId as the required field.
        new FieldPrinter(stringSink, printOptions).printMessageField(2, "orderId*", this.orderId);
        stringSink.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink stringSink) {
        MessageUtil.writeUnknownFields(this, stringSink);
        return stringSink;
    }

    @Override
    public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeUnknownFields(this, messageReader, extensionRegistry);
    }

    @Override
    public final String toString() {
        return Renderer.render(new PrinterConsumer(this, 16));
    }
}
