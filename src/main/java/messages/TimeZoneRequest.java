/*
 * Carries a PointMessage and a long timestamp as a message of id 667, and both are required.
 * writeTo writes point at 2 and timestamp at 3, readField reads those numbers back, and
 * appendFields prints both as required.
 */
package messages;

import java.io.IOException;
import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class TimeZoneRequest implements Message {

    public PointMessage point;
    public Long timestamp;

    public TimeZoneRequest() {
    }

    @Override
    public final int getId() {
        return 667;
    }

    @Override
    public final boolean isValid() {
        // Makes the same two checks as writeTo, so a valid instance passes writeTo's required
        // checks.
        return point != null && timestamp != null;
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean writeHeader, Class<?> extendClassScheme) throws IOException {
        if (extendClassScheme != null && !extendClassScheme.equals(TimeZoneRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(TimeZoneRequest.class, " does not extends ", extendClassScheme));
        }

        output.writeHeader(1, 667);

        Class<?> _classScheme = (extendClassScheme == null || extendClassScheme.equals(TimeZoneRequest.class)) ? null : extendClassScheme;
        if (_classScheme == null) {
            // point is written before timestamp is checked, so a null timestamp throws with the
            // header and point already written.
            if (point == null) throw new RequiredFieldException("TimeZoneRequest", "point");
            output.writeMessage(2, writeHeader, writeHeader ? PointMessage.class : null, point);

            if (timestamp == null) throw new RequiredFieldException("TimeZoneRequest", "timestamp");
            // The check above is what stops a null timestamp from reaching writeLong.
            output.writeLong(3, timestamp);

        }
    }

    @Override
    public final boolean readField(
            MessageReader input, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                point = (PointMessage) input.readMessage(extensionRegistry);
                return true;
            }
            case 3: {
                // Each read replaces any earlier timestamp.
                timestamp = input.readLong();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions options) {
        target.append("TimeZoneRequest{");
        if (options.isTooDeep()) {
            target.append("..}");
            return;
        }
        FieldPrinter output = new FieldPrinter(target, options);
        output.printMessage(2, "point*", point);
        // timestamp is printed through printValue as a plain value, while point goes through
        // printMessage.
        output.printValue(timestamp, 3, "timestamp*");
        target.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink target) {
        MessageUtil.writeUnknownFields(this, target);
        return target;
    }

    @Override
    public final void mergeFrom(MessageReader source, ExtensionRegistry extensionRegistry)
            throws IOException {
        MessageUtil.mergeFrom(this, source, extensionRegistry);
    }

    @Override
    public final String toString() {
        // BaseLogger builds the text from a ToStringSupplier over this instance.
        return BaseLogger.buildMessage(new ToStringSupplier(3, this));
    }

}
