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
 * A driver's car. The code names no fields of it and no id: ID is -1.
 */
public final class CarInfo implements Message {
    public static final int ID = -1;
    /**
     * The type of the car, which the driver's tariffs are matched on; not on the wire.
     */
    public VehicleType vehicleType;
    /** The car's number (plate), which the driver signs a credit transfer with; not on the wire. */
    public String number;
    /** What the driver enters on the vehicle info page (VehicleEditor); not on the wire. */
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
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target == null || target.equals(CarInfo.class)) {

        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {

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
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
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
