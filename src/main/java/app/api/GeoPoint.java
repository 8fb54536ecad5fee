/*
 * A bare latitude and longitude pair sent as type id 1242, both coordinates required. writeTo
 * writes the header and fields 1 and 2 as doubles, readField sets them back as boxed Doubles, and
 * appendFields prints both with required markers.
 */
package app.api;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

public final class GeoPoint implements Message {
    public Double latitude;
    public Double longitude;

    @Override // protocol.Message
    public boolean isInitialized() {
        // Both must be non-null; & evaluates both sides but gives the same result as &&.
        return (this.latitude != null) & (this.longitude != null);
    }

    public int getId() {
        return 1242;
    }

    @Override // protocol.Message
    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        // Only null or GeoPoint.class is accepted as target; any other class throws before the
        // header is written.
        if (extendsClass != null && !extendsClass.equals(GeoPoint.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(GeoPoint.class, " does not extends ", extendsClass));
        }
        output.writeHeader(1, 1242);
        if (extendsClass != null && extendsClass.equals(GeoPoint.class)) {
            extendsClass = null;
        }
        if (extendsClass == null) {
            Double d = this.latitude;
            // Latitude is checked and written before longitude is checked, so a missing longitude
            // throws after field 1 has already gone to the output.
            if (d == null) {
                throw new RequiredFieldException("ApiGeoPoint", "latitude");
            }
            output.writeDouble(1, d.doubleValue());
            Double longitude = this.longitude;
            if (longitude == null) {
                throw new RequiredFieldException("ApiGeoPoint", "longitude");
            }
            output.writeDouble(2, longitude.doubleValue());
        }
    }

    @Override // protocol.Message
    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        if (fieldNumber == 1) {
            // Each read replaces the previous value, so a repeated field keeps the last one.
            this.latitude = Double.valueOf(lc.readDouble());
            return true;
        } else if (fieldNumber != 2) {
            return false;
        } else {
            this.longitude = Double.valueOf(lc.readDouble());
            return true;
        }
    }

    @Override // protocol.Message
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiGeoPoint{");
        // Collapsed printing shows 'ApiGeoPoint{..}' with no coordinates.
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            FieldPrinter wr = new FieldPrinter(out, flags);
            wr.printValue(this.latitude, 1, "latitude*");
            wr.printValue(this.longitude, 2, "longitude*");
            closeMark = "}";
        }
        out.append(closeMark);
    }

    @Override // protocol.Message
    public final StringSink appendTo(StringSink out) {
        MessageUtil.print(this, out);
        return out;
    }

    @Override // protocol.Message
    public final void mergeFrom(MessageReader fd, ExtensionRegistry er) throws IOException {
        MessageUtil.merge(this, fd, er);
    }

    public String toString() {
        MessageTextSupplier printer = new MessageTextSupplier(this, 23);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
