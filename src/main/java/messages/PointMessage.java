/*
 * Geographic point message with id 20 that holds latitude under tag 2 and longitude under tag 3,
 * both required. writeTo checks them in order and throws RequiredFieldException naming Point and
 * the missing field. mergeFrom fills them back as doubles. The text form is labelled Point rather
 * than the class name.
 */
package messages;

import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import app.api.ApiUtils;

public final class PointMessage implements Message {
    public Double latitude;
    public Double longitude;

    public PointMessage(Double latitude, Double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean isInitialized() {
        // Both coordinates must be set; either one being null makes the message incomplete.
        return this.latitude != null && this.longitude != null;
    }

    @Override
    public final void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        if (expctedSuperType != null && !expctedSuperType.equals(PointMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PointMessage.class, " does not extends ", expctedSuperType));
        } else {
            output.writeHeader(1, 20);
            Class<?> type = expctedSuperType != null && expctedSuperType.equals(PointMessage.class)
                ? null : expctedSuperType;

            if (type == null) {
                // If latitude is set but longitude is null, latitude is already written when the
                // exception is thrown, leaving a partial body in the output.
                if (this.latitude == null) {
                    throw new RequiredFieldException("Point", "latitude");
                }

                output.writeDouble(2, this.latitude);
                if (this.longitude == null) {
                    throw new RequiredFieldException("Point", "longitude");
                }

                output.writeDouble(3, this.longitude);
            }
        }
    }

    @Override
    public final boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag)
        throws IOException {
        switch(tag) {
            case 0:
                return false;
            case 2:
                // The value is boxed into a Double, and a repeated tag replaces the earlier value.
                this.latitude = input.readDouble();
                break;
            case 3:
                this.longitude = input.readDouble();
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final int getId() {
        return 20;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("Point{");
        if (!options.isCompact()) {
            FieldPrinter print = new FieldPrinter(sink, options);
            // Both names end in a star, matching the two fields that writeTo requires.
            print.printValue(this.latitude, 2, "latitude*");
            print.printValue(this.longitude, 3, "longitude*");
            sink.append("}");
        } else {
            sink.append("..}");
        }
    }

    @Override
    public final StringSink appendUnknownFields(StringSink sink) {
        MessageUtil.appendUnknown(this, sink);
        return sink;
    }

    @Override
    public final void mergeUnknownFields(MessageReader input, ExtensionRegistry extensions) throws IOException {
        MessageUtil.mergeUnknown(this, input, extensions);
    }

    public final String toString() {
        // Wraps this message with index 24 in a ToStringFunction, which BaseLogger.buildMessage
        // turns into the string.
        ToStringFunction function = new ToStringFunction(this, 24);
        int flags = MessageUtil.flags;
        return BaseLogger.buildMessage(function);
    }

    /**
     * Leaves both coordinates null, so the message stays incomplete until mergeFrom reads tags 2
     * and 3.
     */
    public PointMessage() {}
}
