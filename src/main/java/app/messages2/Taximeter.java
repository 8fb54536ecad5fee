/*
 * Holds taximeter state as message 266. Five boxed counters (speed limit, idle and speed time and
 * mileage) are required. Optional parts are a suspension time, the last location and a list of
 * per-leg readings. copy makes an independent object whose location and legs are new objects, so
 * changes to the copy do not reach the original. write checks each required counter as it goes and
 * throws RequiredFieldException on the first null one.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import messages.Location;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;

public final class Taximeter implements Message {
    /**
     * Optional. It is omitted on write while zero and stays 0 when tag 7 is absent.
     */
    public long suspendedUntil;
    public ArrayList<TaximeterLeg> taximeterLegs;
    public Float speedLimit;
    public Long idleTime;
    public Double idleMileage;
    public Long speedTime;
    public Double speedMileage;
    /**
     * Optional. It is written only when non-null and replaced whole by tag 8.
     */
    public Location lastLocation = null;

    /**
     * Sets exactly the five required fields, so the result can be written at once.
     */
    public Taximeter(Float speedLimit, Long idleTime, Double idleMileage, Long speedTime, Double speedMileage) {
        this.speedLimit = speedLimit;
        this.idleTime = idleTime;
        this.idleMileage = idleMileage;
        this.speedTime = speedTime;
        this.speedMileage = speedMileage;
    }

    /**
     * Leaves every required field null, so write throws until all five are assigned. copy and the
     * reader start from this constructor.
     */
    public Taximeter() {
    }

    /**
     * Scalars are copied by value, while lastLocation and the legs are rebuilt as new objects
     * rather than shared.
     */
    public final Taximeter copy() {
        Taximeter res = new Taximeter();
        res.speedLimit = this.speedLimit;
        res.idleTime = this.idleTime;
        res.idleMileage = this.idleMileage;
        res.speedTime = this.speedTime;
        res.speedMileage = this.speedMileage;
        res.suspendedUntil = this.suspendedUntil;
        // A null location stays null in the copy.
        if (this.lastLocation != null) {
            res.lastLocation = this.lastLocation.copy();
        }
        if (this.taximeterLegs != null) {
            // The list is sized to the source count, for example 3 legs gives capacity 3, and legs
            // are added in the same order.
            res.taximeterLegs = new ArrayList<>(this.taximeterLegs.size());
            Iterator<TaximeterLeg> it = this.taximeterLegs.iterator();
            while (it.hasNext()) {
                TaximeterLeg leg = it.next();
                ArrayList<TaximeterLeg> arrayList = res.taximeterLegs;
                // Each leg is a fresh TaximeterLeg built from the four leg fields, so editing a
                // leg in the copy leaves the original's leg unchanged.
                TaximeterLeg legCopy = new TaximeterLeg();
                legCopy.idleTime = leg.idleTime;
                legCopy.idleMileage = leg.idleMileage;
                legCopy.speedTime = leg.speedTime;
                legCopy.speedMileage = leg.speedMileage;
                arrayList.add(legCopy);
            }
        }
        return res;
    }

    @Override // protocol.Message
    public final boolean readField(MessageReader mr, ExtensionRegistry er, int tag) throws IOException {
        // Scalar tags overwrite on repeat, and tag 9 appends one leg per occurrence.
        switch (tag) {
            case 2:
                this.speedLimit = mr.readFloat();
                break;
            case 3:
                this.idleTime = mr.readLong();
                break;
            case 4:
                this.idleMileage = mr.readDouble();
                break;
            case 5:
                this.speedTime = mr.readLong();
                break;
            case 6:
                this.speedMileage = mr.readDouble();
                break;
            case 7:
                this.suspendedUntil = mr.readLong();
                break;
            case 8:
                this.lastLocation = (Location) mr.readMessage(er);
                break;
            case 9:
                if (this.taximeterLegs == null) {
                    this.taximeterLegs = new ArrayList<>();
                }
                // A new TaximeterLeg is handed to the reader to fill, and the returned leg is
                // appended.
                this.taximeterLegs.add(mr.readMessage(new TaximeterLeg(), er));
                break;
            default:
                return false;
        }
        return true;
    }

    @Override // protocol.Message
    public final int getId() {
        return 266;
    }

    @Override // protocol.Message
    public final void write(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        // A request for this exact class is normalised to null, and any other class throws before
        // output starts.
        if (requiredSuperClass != null) {
            if (!requiredSuperClass.equals(Taximeter.class)) {
                throw new RuntimeException(ApiUtils.mismatchMessage(Taximeter.class, " does not extends ", requiredSuperClass));
            }
            requiredSuperClass = null;
        }
        // The id under tag 1 precedes every field.
        miw.writeInt(1, 266);
        Class unknownClass = requiredSuperClass;
        if (unknownClass == null) {
            // Required counters are checked one by one in tag order. If idleMileage is null, tags
            // 2 and 3 have already been written when the exception is thrown.
            if (this.speedLimit == null) {
                throw new RequiredFieldException("Taximeter", "speedLimit");
            }
            miw.writeFloat(2, this.speedLimit);
            if (this.idleTime == null) {
                throw new RequiredFieldException("Taximeter", "idleTime");
            }
            miw.writeLong(3, this.idleTime.longValue());
            if (this.idleMileage == null) {
                throw new RequiredFieldException("Taximeter", "idleMileage");
            }
            miw.writeDouble(4, this.idleMileage.doubleValue());
            if (this.speedTime == null) {
                throw new RequiredFieldException("Taximeter", "speedTime");
            }
            miw.writeLong(5, this.speedTime.longValue());
            if (this.speedMileage == null) {
                throw new RequiredFieldException("Taximeter", "speedMileage");
            }
            miw.writeDouble(6, this.speedMileage.doubleValue());
            // Zero counts as unset here, so a suspension time of 0 never reaches the output.
            if (this.suspendedUntil != 0) {
                miw.writeLong(7, this.suspendedUntil);
            }
            if (this.lastLocation != null) {
                miw.writeMessage(8, up, up ? Location.class : null, this.lastLocation);
            }
            // Each leg is written as its own tag 9 in list order, matching how readField appends
            // them.
            if (this.taximeterLegs != null) {
                Iterator<TaximeterLeg> it = this.taximeterLegs.iterator();
                while (it.hasNext()) {
                    TaximeterLeg leg = it.next();
                    miw.writeMessage(9, up, up ? TaximeterLeg.class : null, leg);
                }
            }
        }
    }

    @Override // protocol.Message
    public final boolean hasRequiredFields() {
        // Checks the same five fields that write requires.
        return this.speedLimit != null && this.idleTime != null && this.idleMileage != null && this.speedTime != null && this.speedMileage != null;
    }

    @Override // protocol.Message
    public final void print(StringSink out, PrintOptions options) {
        out.append("Taximeter{");
        String end;
        if (options.isDepthExceeded()) {
            end = "..}";
        } else {
            FieldPrinter print = new FieldPrinter(out, options);
            // The asterisk in the labels marks the five required counters.
            print.printValue(this.speedLimit, 2, "speedLimit*");
            print.printValue(this.idleTime, 3, "idleTime*");
            print.printValue(this.idleMileage, 4, "idleMileage*");
            print.printValue(this.speedTime, 5, "speedTime*");
            print.printValue(this.speedMileage, 6, "speedMileage*");
            print.printValue(this.suspendedUntil, 7, "suspendedUntil");
            print.printMessage(8, "lastLocation", this.lastLocation);
            print.printList(9, "taximeterLegs", this.taximeterLegs);
            end = "}";
        }
        out.append(end);
    }

    @Override
    public final String toString() {
        TaximeterToString toStringTask = new TaximeterToString(this, 24);
        // reads MessageUtil's static state before formatting
        int initFlag = MessageUtil.initFlag;
        return BaseLogger.buildMessage(toStringTask);
    }

    @Override // protocol.Message
    public final StringSink printTo(StringSink str) {
        MessageUtil.print(this, str);
        return str;
    }

    @Override // protocol.Message
    public final void readFrom(MessageReader mr, ExtensionRegistry er) throws IOException {
        MessageUtil.read(this, mr, er);
    }
}
