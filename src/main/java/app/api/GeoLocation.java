/*
 * Carries a location fix with type id 1245: latitude, longitude and time are required, the rest
 * optional. writeTo checks the target class, writes the header, then fields 1 to 9 in order,
 * throwing RequiredFieldException at the first missing required value after earlier fields have
 * already been written. readField maps each field number back onto its member, and appendFields
 * prints them all with required ones starred. Optional primitives are left out of the output when
 * they hold their default, so reading them back yields the same value.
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

public final class GeoLocation implements Message {
    /**
     * A value of 0.0f is not written, and a message without field 3 also reads back as 0.0f.
     */
    public float accuracy = 0.0f;
    public float bearing;
    public long elapsedRealtime;
    public boolean fake;
    public Double latitude;
    public Double longitude;
    /**
     * Optional; null when absent or when the received code has no matching constant.
     */
    public LocationProvider provider;
    public Long time;
    public float speed;

    public GeoLocation() {
    }

    /**
     * Sets the three required fields; the optional ones keep their defaults.
     */
    public GeoLocation(Double latitude, Double longitude, Long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    @Override // protocol.Message
    public boolean isInitialized() {
        // The non-short-circuit & evaluates all three tests, but the result equals the && form:
        // true only when every required field is set.
        return (this.latitude != null) & (this.longitude != null) & (this.time != null);
    }

    public int getId() {
        return 1245;
    }

    @Override // protocol.Message
    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        if (extendsClass != null && !extendsClass.equals(GeoLocation.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(GeoLocation.class, " does not extends ", extendsClass));
        }
        output.writeHeader(1, 1245);
        if (extendsClass != null && extendsClass.equals(GeoLocation.class)) {
            extendsClass = null;
        }
        // Every call that gets here has a null target, since other classes threw above and this
        // class was mapped to null.
        if (extendsClass == null) {
            Double d = this.latitude;
            if (d == null) {
                throw new RequiredFieldException("ApiGeoLocation", "latitude");
            }
            output.writeDouble(1, d.doubleValue());
            Double longitude = this.longitude;
            if (longitude == null) {
                throw new RequiredFieldException("ApiGeoLocation", "longitude");
            }
            output.writeDouble(2, longitude.doubleValue());
            float f = this.accuracy;
            // The != 0.0f test also treats -0.0f as equal to zero, so a negative zero is omitted
            // too.
            if (f != 0.0f) {
                output.writeFloat(3, f);
            }
            Long l = this.time;
            if (l == null) {
                throw new RequiredFieldException("ApiGeoLocation", "time");
            }
            output.writeLong(4, l.longValue());
            LocationProvider locationProvider = this.provider;
            if (locationProvider != null) {
                // The enum's code goes on the wire; for example UNDEFINED is written as 3.
                output.writeEnum(5, locationProvider.code);
            }
            float bearing = this.bearing;
            if (bearing != 0.0f) {
                output.writeFloat(6, bearing);
            }
            float speed = this.speed;
            if (speed != 0.0f) {
                output.writeFloat(7, speed);
            }
            boolean z = this.fake;
            // Only true is written; false is what a reader gets when field 8 is absent.
            if (z) {
                output.writeBoolean(8, z);
            }
            long j = this.elapsedRealtime;
            // An elapsedRealtime of 0 is skipped like the other optional primitives.
            if (j != 0) {
                output.writeLong(9, j);
            }
        }
    }

    @Override // protocol.Message
    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        if (fieldNumber == 1) {
            this.latitude = Double.valueOf(lc.readDouble());
            return true;
        } else if (fieldNumber == 2) {
            this.longitude = Double.valueOf(lc.readDouble());
            return true;
        } else if (fieldNumber == 3) {
            this.accuracy = lc.readFloat();
            return true;
        } else if (fieldNumber == 5) {
            // unknown provider codes leave the field empty
            switch (lc.readInt()) {
                // Code 2 has no constant, so a received 2 lands in the default branch like any
                // other unmatched value.
                case 0:
                    this.provider = LocationProvider.GPS;
                    break;
                case 1:
                    this.provider = LocationProvider.NETWORK;
                    break;
                case 3:
                    this.provider = LocationProvider.UNDEFINED;
                    break;
                case 4:
                    this.provider = LocationProvider.ADDRESS;
                    break;
                case 5:
                    this.provider = LocationProvider.FUSED;
                    break;
                default:
                    this.provider = null;
                    break;
            }
            return true;
        } else if (fieldNumber == 6) {
            this.bearing = lc.readFloat();
            return true;
        } else if (fieldNumber == 7) {
            this.speed = lc.readFloat();
            return true;
        } else if (fieldNumber == 8) {
            this.fake = lc.readBoolean();
            return true;
        } else if (fieldNumber == 9) {
            this.elapsedRealtime = lc.readLong();
            return true;
        } else if (fieldNumber != 4) {
            return false;
        } else {
            this.time = Long.valueOf(lc.readLong());
            return true;
        }
    }

    @Override // protocol.Message
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiGeoLocation{");
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            FieldPrinter wr = new FieldPrinter(out, flags);
            wr.printValue(this.latitude, 1, "latitude*");
            wr.printValue(this.longitude, 2, "longitude*");
            // Primitive fields are boxed and passed to the printer even when they hold zero.
            wr.printValue(Float.valueOf(this.accuracy), 3, "accuracy");
            wr.printValue(this.time, 4, "time*");
            wr.printValue(this.provider, 5, "provider");
            wr.printValue(Float.valueOf(this.bearing), 6, "bearing");
            wr.printValue(Float.valueOf(this.speed), 7, "speed");
            // The printed label isFake differs from the member name fake.
            wr.printValue(Boolean.valueOf(this.fake), 8, "isFake");
            wr.printValue(Long.valueOf(this.elapsedRealtime), 9, "elapsedRealtime");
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
        MessageTextSupplier printer = new MessageTextSupplier(this, 22);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
