/*
 * Describes one route point with a required type and an optional address, names and location, and
 * converts it to and from the message format. writeTo emits type id 26, as getId returns, then the
 * type code at index 2 and each optional field that is set at indexes 3 to 6. readField maps the
 * same indexes back, decoding nested messages through the registry. isValid depends on type alone.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class Waypoint implements Message {

    public WaypointType type;
    public Address2 address;
    public String displayName;
    public Location location;
    public String passengerDisplayName;

    /**
     * Presets type to LOCATION, so the instance passes isValid at once.
     */
    public Waypoint(int i) {
        type = WaypointType.LOCATION;
    }

    /**
     * Leaves type null, so isValid is false until type is set.
     */
    public Waypoint() {
    }

    @Override
    public final boolean isValid() {
        return type != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A non-null context must be this exact class; any other aborts before the header is
        // written.
        if (context != null && !context.equals(Waypoint.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Waypoint.class, " does not extends ", context));
        }
        writer.writeType(1, 26);
        if (context != null && context.equals(Waypoint.class)) {
            context = null;
        }
        if (context == null) {
            // This throws after the header is written but before any field is written.
            if (type == null) {
                throw new RequiredFieldException("Waypoint", "type");
            }
            writer.writeEnum(2, type.code);
            if (address != null) {
                // With writeType true, the nested message gets its own class as context; otherwise
                // none is passed.
                writer.writeMessage(3, writeType, (writeType) ? Address2.class : null, this.address);
            }
            if (displayName != null) {
                writer.writeString(4, displayName);
            }
            if (location != null) {
                writer.writeMessage(5, writeType, (writeType) ? Location.class : null, this.location);
            }
            if (passengerDisplayName != null) {
                writer.writeString(6, passengerDisplayName);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 2:{
                // Codes 1 to 4 map to a type; any other value sets type to null, so a decoded
                // waypoint can fail isValid.
                switch (reader.readInt()) {
                    case 1:
                        this.type = WaypointType.LOCATION;
                        break;
                    case 2:
                        this.type = WaypointType.POINT_ON_MAP;
                        break;
                    case 3:
                        this.type = WaypointType.ADDRESS_POINT;
                        break;
                    case 4:
                        this.type = WaypointType.OBSOLETE_TEXT_POINT;
                        break;
                    default:
                        this.type = null;
                }
                break;
            }
            case 3:
                // The cast assumes index 3 holds an Address2; any other message type there throws
                // ClassCastException.
                this.address = (Address2) reader.readMessage(registry);
                break;
            case 4:
                this.displayName = reader.readString();
                break;
            case 5:
                this.location = (Location) reader.readMessage(registry);
                break;
            case 6:
                this.passengerDisplayName = reader.readString();
                break;
            // Unrecognized indexes return false, leaving them to the caller.
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 26;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("Waypoint{");
        String separator;
        // Compact mode prints only the name and "..}", hiding every field.
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printEnum(this.type, 2, "type*");
        printer.printMessage(3, "address", this.address);
        printer.printString(4, "displayName", this.displayName);
        printer.printMessage(5, "location", this.location);
        printer.printString(6, "passengerDisplayName", this.passengerDisplayName);
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final StringSink writeUnknownFields(StringSink sink) {
        MessageUtil.appendUnknownFields(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeUnknownFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        ToStringWrapper wrapper = new ToStringWrapper(this, 1);
        return BaseLogger.buildMessage(wrapper);
    }

}
