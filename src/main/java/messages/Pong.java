/*
 * Holds two required 64-bit values, pingTime and time, under type id 7. writeTo emits the id as
 * field 1, then pingTime as field 2 and time as field 3. readField fills the same fields from
 * numbers 2 and 3, and isValid and appendFields apply the same required-field rule.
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

public final class Pong
implements Message {
    /**
     * Boxed so that null marks a field not yet set or read.
     */
    public Long pingTime;
    public Long time;

    public Pong() {
    }

    /**
     * Sets both required fields at once, so the result passes isValid unless either argument is
     * null.
     */
    public Pong(Long pingTime, Long time) {
        this.pingTime = pingTime;
        this.time = time;
    }

    @Override
    public final boolean isValid() {
        return this.pingTime != null && this.time != null;
    }

    @Override
    public final void writeTo(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Only this exact type can be written here.
        if (clazz != null && !clazz.equals(Pong.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Pong.class, " does not extends ", clazz));
        }
        messageWriter.writeInt32(1, 7);
        clazz = clazz != null && clazz.equals(Pong.class) ? null : clazz;
        if (clazz != null) return;
        // Checks run in field order: a null pingTime throws with only the id written, while a null
        // time throws after field 2 is already out.
        Long value = this.pingTime;
        if (value == null) {
            throw new RequiredFieldException("Pong", "pingTime");
        }
        messageWriter.writeInt64(2, value);
        value = this.time;
        if (value == null) {
            throw new RequiredFieldException("Pong", "time");
        }
        messageWriter.writeInt64(3, value);
    }

    @Override
    public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        // A repeated number overwrites the earlier value; any number other than 2 or 3 returns
        // false.
        if (fieldNumber == 2) {
            this.pingTime = messageReader.readInt64();
            return true;
        }
        if (fieldNumber != 3) return false;
        this.time = messageReader.readInt64();
        return true;
    }

    @Override
    public final int getId() {
        return 7;
    }

    @Override
    public final void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("Pong{");
        if (printOptions.isCompact()) {
            stringSink.append("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(stringSink, printOptions);
        // The '*' marks both fields as required.
        fieldPrinter.printField(this.pingTime, 2, "pingTime*");
        fieldPrinter.printField(this.time, 3, "time*");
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
        return Renderer.render(new MessageDispatcher(this, 16));
    }
}
