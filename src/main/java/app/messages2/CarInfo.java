/*
 * Wire message for a car, written as a header with ID -1 followed by writeFields, which emits each
 * set field under tags 2 to 9. readField mirrors those tags, appendFields prints the fields in the
 * same order, and copy makes a field-by-field duplicate. vehicleType lives only in memory: no
 * method here writes, reads or prints it, though copy carries it over.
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
 * A driver's car, nested in the driver (235). The code names no id of it (ID is -1) and no tags
 * of its fields: they are numbered here in the order it prints them, after the header (1).
 */
public final class CarInfo implements Message {
    public static final int ID = -1;
    /**
     * The type of the car, which the driver's tariffs are matched on; not on the wire.
     */
    public VehicleType vehicleType;
    /** The car's number (plate), which the driver signs a credit transfer with. */
    public String number;
    /** What the driver enters on the vehicle info page (VehicleEditor). */
    public String model;
    public String color;
    public Integer year;
    public String vin;
    public Integer passengerNumber;
    public java.util.List options;
    /** The car's photo, encoded as a string (EncodedImage). */
    public String imageData;


    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(CarInfo.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(CarInfo.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // Passing null as the target means writeFields always writes this class's fields at this
        // point.
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A target naming another class writes nothing; null or this class writes every set field.
        if (target == null || target.equals(CarInfo.class)) {
            // Each field is optional. A null value writes no tag, so a reader leaves that field
            // null too.
            if (model != null) {
                writer.writeString(2, model);
            }
            if (color != null) {
                writer.writeString(3, color);
            }
            if (year != null) {
                // year is unboxed for writeInt32, and the null check above keeps that unboxing
                // from throwing.
                writer.writeInt32(4, year);
            }
            if (number != null) {
                writer.writeString(5, number);
            }
            if (vin != null) {
                writer.writeString(6, vin);
            }
            if (passengerNumber != null) {
                writer.writeInt32(7, passengerNumber);
            }
            // Options go out as a repeated tag 8, one entry per element, each holding the
            // TaxiOption ordinal. An empty list writes nothing, like a null one, and so reads back
            // as null.
            if (options != null) {
                for (Object option : options) {
                    writer.writeEnum(8, ((TaxiOption) option).ordinal());
                }
            }
            if (imageData != null) {
                writer.writeString(9, imageData);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                model = reader.readString();
                return true;
            case 3:
                color = reader.readString();
                return true;
            case 4:
                year = reader.readInt32();
                return true;
            case 5:
                number = reader.readString();
                return true;
            case 6:
                vin = reader.readString();
                return true;
            case 7:
                passengerNumber = reader.readInt32();
                return true;
            case 8:
                // The list is created on the first tag 8 and each later tag appends to it, so wire
                // order is kept.
                if (options == null) {
                    options = new java.util.ArrayList();
                }
                // The number read is used as an index into TaxiOption.values(), matching the
                // ordinal that writeFields writes. A number outside the constants throws
                // ArrayIndexOutOfBoundsException.
                options.add(TaxiOption.values()[reader.readEnum()]);
                return true;
            case 9:
                imageData = reader.readString();
                return true;
            // Unknown tags return false for the reader to handle.
            default:
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("CarInfo{");
        // Collapsed output prints no fields.
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            // Fields print in wire order, each with 0 in the tag position.
            printer.printValue(model, 0, "model");
            printer.printValue(color, 0, "color");
            printer.printValue(year, 0, "year");
            printer.printValue(number, 0, "number");
            printer.printValue(vin, 0, "vin");
            printer.printValue(passengerNumber, 0, "passengerNumber");
            printer.printValue(this.options, 0, "options");
            printer.printValue(imageData, 0, "imageData");

            sink.append("}");
        }
    }

    /** A copy of this message; nested messages are shared. */
    public CarInfo copy() {
        // A shallow copy: copy.options is the same list as options, so adding to one shows in the
        // other. The strings and boxed numbers are immutable and safe to share.
        CarInfo copy = new CarInfo();
        copy.vehicleType = vehicleType;
        copy.number = number;
        copy.model = model;
        copy.color = color;
        copy.year = year;
        copy.vin = vin;
        copy.passengerNumber = passengerNumber;
        copy.options = options;
        copy.imageData = imageData;
        return copy;
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
