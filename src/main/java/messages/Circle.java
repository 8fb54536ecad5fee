/*
 * Describes a circular area with type id 28 (0x1c) as a subclass of Area, holding latitude,
 * longitude and radius, all three required. writeTo writes the type id and calls writeFields,
 * which writes Area's fields and then these three as fields 2 to 4. readField reads fields 2 to 4
 * and passes any other number to Area. isValid reports whether all three are set, which is what
 * writeFields checks for this class's own fields.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

import java.io.IOException;

public final class Circle extends Area {
    public Double latitude;
    public Double longitude;
    public Float radius;

    /**
     * Leaves all three fields null, so isValid is false until they are set.
     */
    public Circle() {
    }
    public Circle(Double latitude, Double longitude, Float radius) {
        // Passes 0 to Area's constructor, which the no-argument constructor does not do.
        super(0);
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    @Override
    public int getId() {
        return 28;
    }

    @Override
    public void writeFields(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        super.writeFields($writer,withType,$typeExpected == null || $typeExpected.equals(Circle.class) ? null: $typeExpected);
        if ($typeExpected == null || $typeExpected.equals(Circle.class)) {
            // Checks run in field order, and each field is written right after its check. A
            // missing longitude or radius therefore throws after earlier fields have already
            // reached the writer.
            if (this.latitude == null) {
                throw new RequiredFieldException("Circle", "latitude");
            }
            $writer.writeDouble(2, this.latitude);
            if (this.longitude == null) {
                throw new RequiredFieldException("Circle", "longitude");
            }
            $writer.writeDouble(3, this.longitude);
            if (this.radius == null) {
                throw new RequiredFieldException("Circle", "radius");
            }
            $writer.writeFloat(4, this.radius);
        }
    }

    @Override
    public boolean isValid() {
        return this.latitude != null && this.longitude != null && this.radius != null;
    }

    @Override
    public void writeTo(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        // Any other expected type hands the write to Area's writeTo. This class's fields are
        // written by writeFields only when the expected type is null or Circle.
        if ($typeExpected != null && !$typeExpected.equals(Circle.class))
            super.writeTo($writer,withType,$typeExpected);
        else
        {
            $writer.writeTypeId(1, 0x1c);
            this.writeFields($writer,withType,$typeExpected);
        }
    }

    @Override
    public boolean readField(MessageReader $reader, ExtensionRegistry $registry, int $n) throws IOException {
        switch ($n) {
            case 2: this.latitude = $reader.readDouble();
                break;
            case 3: this.longitude = $reader.readDouble();
                break;
            case 4: this.radius = $reader.readFloat();
                break;
            // Other field numbers fall back to Area, so Area's own fields are read through this
            // method.
            default: return super.readField($reader, $registry, $n);
        }
        return true;
    }

    @Override
    public void appendFields(StringSink $sb, PrintOptions $poptions) {
        $sb.append("Circle{");
        String $end;
        if ($poptions.isCollapsed()) {
            $end = "..}";
        } else {
            super.appendFields($sb,$poptions);
            // Area's fields are printed first, then this class's fields after a ", " separator.
            // The asterisks mark the three required fields.
            FieldPrinter $ff = ApiUtils.startFieldsWithSeparator($sb,", ",$sb,$poptions);
            $ff.appendValue(this.latitude,1 + 1,"latitude*");
            $ff.appendValue(this.longitude,1 + 2,"longitude*");
            $ff.appendValue(this.radius,1 + 3,"radius*");
            $end = "}";
        }
        $sb.append($end);
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(new PrinterConsumer(this,1 + 19));
    }
}
