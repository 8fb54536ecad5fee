/*
 * Holds two required 64-bit values, timestamp and offset, under type id 50. writeTo emits the id
 * as field 1, then timestamp as field 2 and offset as field 3. readField fills them back from
 * numbers 2 and 3, and isValid and appendFields mark the same two fields as required.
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

public final class Time
implements Message {
    /**
     * Boxed so that null means not set; both must be non-null before writeTo succeeds.
     */
    public Long timestamp;
    public Long offset;

    @Override
    public final boolean isValid() {
        return this.timestamp != null && this.offset != null;
    }

    @Override
    public final void writeTo(MessageWriter messageWriter, boolean typed, Class clazz) throws IOException {
        // Only this exact type can be written here.
        if (clazz != null && !clazz.equals(Time.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Time.class, " does not extends ", clazz));
        }
        // The type id matches getId and is written before the required-field checks run.
        messageWriter.writeInt32(1, 50);
        clazz = clazz != null && clazz.equals(Time.class) ? null : clazz;
        if (clazz != null) return;
        Long value = this.timestamp;
        // A null timestamp throws with only field 1 written; a null offset throws after field 2
        // has been written too.
        if (value == null) {
            throw new RequiredFieldException("Time", "timestamp");
        }
        messageWriter.writeInt64(2, value);
        value = this.offset;
        if (value == null) {
            throw new RequiredFieldException("Time", "offset");
        }
        messageWriter.writeInt64(3, value);
    }

    @Override
    public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        // A repeated number overwrites the earlier value; any other number returns false for the
        // caller to handle.
        if (fieldNumber == 2) {
            this.timestamp = messageReader.readInt64();
            return true;
        }
        if (fieldNumber != 3) return false;
        this.offset = messageReader.readInt64();
        return true;
    }

    @Override
    public final int getId() {
        return 50;
    }

    @Override
    public final void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("Time{");
        // Compact mode prints 'Time{..}' with no values.
        if (printOptions.isCompact()) {
            stringSink.append("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(stringSink, printOptions);
        fieldPrinter.printField(this.timestamp, 2, "timestamp*");
        fieldPrinter.printField(this.offset, 3, "offset*");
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
        return Renderer.render(new PrintDumper(1, this));
    }
}
