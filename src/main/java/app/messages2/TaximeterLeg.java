/*
 * Serializes four optional measurements: writeTo checks the target class, writes the header with
 * ID and hands off to writeFields, which emits each value that is set under its own tag; readField
 * restores the values by tag and appendFields renders them. Times travel as longs and mileages as
 * doubles, so the reader and the writer must agree on each tag's type.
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
 * One leg of a taximeter reading: idle and moving time and mileage, as Taximeter holds for the
 * whole trip. The code shows neither its id nor its tags: ID is -1 and the fields are tags 2 to 5.
 */
public final class TaximeterLeg implements Message {
    public static final int ID = -1;

    public Long idleTime;
    public Double idleMileage;
    public Long speedTime;
    public Double speedMileage;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(TaximeterLeg.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(TaximeterLeg.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // Passing null as the target makes writeFields write every field that is set.
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // With a target that is neither null nor this class, nothing is written and no error is
        // raised, unlike in writeTo.
        if (target == null || target.equals(TaximeterLeg.class)) {
            // Null fields are skipped: for example, idleTime 120 and speedMileage 3.5 with the
            // others null write only tag 2 (long 120) and tag 5 (double 3.5).
            if (idleTime != null) {
                writer.writeLong(2, idleTime);
            }
            if (idleMileage != null) {
                writer.writeDouble(3, idleMileage);
            }
            if (speedTime != null) {
                writer.writeLong(4, speedTime);
            }
            if (speedMileage != null) {
                writer.writeDouble(5, speedMileage);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                idleTime = reader.readLong();
                return true;
            case 3:
                idleMileage = reader.readDouble();
                return true;
            case 4:
                speedTime = reader.readLong();
                return true;
            case 5:
                speedMileage = reader.readDouble();
                return true;
            default:
                // Any tag outside 2 to 5 is reported as not this message's by returning false.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("TaximeterLeg{");
        // Collapsed output prints TaximeterLeg{..} with no fields.
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printValue(idleTime, 2, "idleTime");
            printer.printValue(idleMileage, 3, "idleMileage");
            printer.printValue(speedTime, 4, "speedTime");
            printer.printValue(speedMileage, 5, "speedMileage");
            // The closing brace is written only in this expanded branch, because the collapsed
            // text already ends with one.
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
