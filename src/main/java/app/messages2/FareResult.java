/*
 * Carries a trip's fare between the app and the server. writeTo puts the id under tag 1 and then
 * each price part that is set, in tag order. readField fills the matching field from each tag, and
 * appendFields prints the fields under the same tags and names. Every Money part is optional and
 * written only when not null, so a part whose tag never arrives stays null. The time is a nullable
 * Long for the same reason, while the distance is a plain long left out when it is 0.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.Money;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A trip's fare: its time and distance, the base price, an extra charge (null when none), the
 * total and what the passenger pays. Nested in the trip (tag 9); 256 in the app's table
 * (app.store.BaseStatementRunner): time 2, distance
 * 3, basePrice 4, extra 5, total 6, payable 7, totalCost 8, baseCost 9, extraCharge 10, discount 11,
 * tip 12 (Money, 40).
 */
public final class FareResult implements Message {
    public static final int ID = 256;
    public Long time;
    public long distance;
    public Money basePrice;
    public Money extra;
    public Money total;
    public Money payable;
    /**
     * The fare as the server prices it, which the payment screen reads (app.driver2.PaymentEventHandler):
     * the total cost, the base cost, an extra charge, a discount and the tip.
     */
    public Money totalCost;
    public Money baseCost;
    public Money extraCharge;
    public Money discount;
    public Money tip;
    /** The fare's fees (app.ride.LineItem), as a job's detail reads them (no field number carries them). */
    public java.util.List fees;

    /**
     * This is the only constructor, so every instance starts with a time, which may be null. All
     * other fields start null, or 0 for distance.
     */
    public FareResult(Long time) {
        this.time = time;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A target other than FareResult throws before anything is written. A null target skips
        // the check.
        if (target != null && !target.equals(FareResult.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(FareResult.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        if (time != null) {
            writer.writeInt64(2, time);
        }
        // Leaving 0 out loses nothing: a missing tag 3 leaves distance at its default of 0, so 0
        // comes back the same as any other value.
        if (distance != 0) {
            writer.writeInt64(3, distance);
        }
        if (basePrice != null) {
            writer.writeMessage(4, nested, null, basePrice);
        }
        if (extra != null) {
            writer.writeMessage(5, nested, null, extra);
        }
        if (total != null) {
            writer.writeMessage(6, nested, null, total);
        }
        if (payable != null) {
            writer.writeMessage(7, nested, null, payable);
        }
        if (totalCost != null) {
            writer.writeMessage(8, nested, null, totalCost);
        }
        if (baseCost != null) {
            writer.writeMessage(9, nested, null, baseCost);
        }
        if (extraCharge != null) {
            writer.writeMessage(10, nested, null, extraCharge);
        }
        if (discount != null) {
            writer.writeMessage(11, nested, null, discount);
        }
        if (tip != null) {
            writer.writeMessage(12, nested, null, tip);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                // The long that is read is boxed into the Long field, so once tag 2 arrives the
                // time is no longer null, even when the value is 0.
                time = reader.readInt64();
                return true;
            case 3:
                distance = reader.readInt64();
                return true;
            case 4:
                // The cast needs the nested message built for tag 4 to be a Money; any other kind
                // throws ClassCastException here. Tags 5 to 12 follow the same rule.
                basePrice = (Money) reader.readMessage(registry);
                return true;
            case 5:
                extra = (Money) reader.readMessage(registry);
                return true;
            case 6:
                total = (Money) reader.readMessage(registry);
                return true;
            case 7:
                payable = (Money) reader.readMessage(registry);
                return true;
            case 8:
                totalCost = (Money) reader.readMessage(registry);
                return true;
            case 9:
                baseCost = (Money) reader.readMessage(registry);
                return true;
            case 10:
                extraCharge = (Money) reader.readMessage(registry);
                return true;
            case 11:
                discount = (Money) reader.readMessage(registry);
                return true;
            case 12:
                tip = (Money) reader.readMessage(registry);
                return true;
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
        sink.append("FareResult{");
        // Collapsed printing returns right after FareResult{..} and skips every field.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        // Fields print in tag order, each with its tag and name. How null parts appear is up to
        // FieldPrinter.
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printValue(time, 2, "time");
        printer.printValue(distance, 3, "distance");
        printer.printMessage(4, "basePrice", basePrice);
        printer.printMessage(5, "extra", extra);
        printer.printMessage(6, "total", total);
        printer.printMessage(7, "payable", payable);
        printer.printMessage(8, "totalCost", totalCost);
        printer.printMessage(9, "baseCost", baseCost);
        printer.printMessage(10, "extraCharge", extraCharge);
        printer.printMessage(11, "discount", discount);
        printer.printMessage(12, "tip", tip);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
