/*
 * Device fix carried as message 24 with five optional wire fields, plus mock and provider, which
 * stay in memory only. writeTo checks the target and writes the header, then writeFields sends
 * each set field under its tag; readField sets the matching field per incoming tag. copy makes a
 * field-by-field duplicate for callers that need their own instance.
 */
package messages;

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
 * A device location: coordinates, time, accuracy radius and bearing. The code names only these
 * fields, not their tags: tags 2 to 6 in that order.
 */
public final class Location implements Message {
    /**
     * The five wire fields are boxed so null can mean not sent; every one is optional.
     */
    public Double latitude;
    public Double longitude;
    public Long time;
    public Float radius;
    public Float bearing;
    /** Whether the fix came from a mock provider; kept by the app, not on the wire. */
    public boolean mock;
    /** Where the fix came from; kept by the app, not on the wire. */
    public LocationProvider provider;

    public Location() {
    }

    /**
     * Leaves radius, bearing and provider null and mock false.
     */
    public Location(Double latitude, Double longitude, Long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(Location.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Location.class, " does not extends ", target));
        }
        writer.writeHeader(1, 24);
        // Null makes writeFields emit every set field.
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target == null || target.equals(Location.class)) {
            // A null field is skipped and produces no tag, so the reader leaves it null.
            if (latitude != null) {
                writer.writeDouble(2, latitude);
            }
            if (longitude != null) {
                writer.writeDouble(3, longitude);
            }
            if (time != null) {
                writer.writeLong(4, time);
            }
            if (radius != null) {
                writer.writeFloat(5, radius);
            }
            if (bearing != null) {
                writer.writeFloat(6, bearing);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // Values are boxed from the reader's results; a repeated tag overwrites, so the
                // last one wins.
                latitude = reader.readDouble();
                return true;
            case 3:
                longitude = reader.readDouble();
                return true;
            case 4:
                time = reader.readLong();
                return true;
            case 5:
                radius = reader.readFloat();
                return true;
            case 6:
                bearing = reader.readFloat();
                return true;
            default:
                // Tags outside 2 to 6 return false for the caller to handle.
                return false;
        }
    }

    @Override
    public int getId() {
        return 24;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("Location{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            // mock and provider are not printed, just as they are not written.
            printer.printValue(latitude, 2, "latitude");
            printer.printValue(longitude, 3, "longitude");
            printer.printValue(time, 4, "time");
            printer.printValue(radius, 5, "radius");
            printer.printValue(bearing, 6, "bearing");
            sink.append("}");
        }
    }

    /** A copy of this message; nested messages are shared. */
    public Location copy() {
        Location copy = new Location();
        // Boxed numbers are immutable, so sharing them between the two objects cannot leak a
        // change.
        copy.latitude = latitude;
        copy.longitude = longitude;
        copy.time = time;
        copy.radius = radius;
        copy.bearing = bearing;
        // provider is not copied, so the copy's provider is null.
        copy.mock = mock;
        return copy;
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
