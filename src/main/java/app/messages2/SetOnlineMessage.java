/*
 * Carries one optional flag to and from the wire: writeTo emits header 1 with the id and then the
 * flag under tag 2 when it is set, readField fills the flag back in from tag 2, and appendFields
 * and toString render it for logs.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 410, the driver's request to go online or offline (LifecycleController.toggle sends it;
 * the server answers with the driver's status, 411). The app's message table
 * (app.store.BaseStatementRunner) lists it as DriverEarnings, an event right before the status it
 * answers with, under 410. online is tag 2.
 */
public final class SetOnlineMessage implements Message {
    public static final int ID = 410;

    public Boolean online;

    public SetOnlineMessage(Boolean online) {
        this.online = online;
    }

    @Override
    public boolean isInitialized() {
        // A message built with a null online counts as uninitialized, though writeTo would still
        // write its header alone.
        return online != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A null target means no class check; a target of any other class is refused with a
        // RuntimeException before anything is written.
        if (target != null && !target.equals(SetOnlineMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(SetOnlineMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (online != null) {
            writer.writeBoolean(2, online);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Returning false tells the caller that this tag is not one of this message's fields.
        if (tag != 2) {
            return false;
        }
        online = reader.readBoolean();
        return true;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("SetOnlineMessage{");
        // Collapsed output hides the field and prints SetOnlineMessage{..} instead.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        new FieldPrinter(sink, options).printValue(online, 2, "online");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
