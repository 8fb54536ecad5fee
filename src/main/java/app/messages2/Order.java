/*
 * Carries an order's ride settings on the wire and holds further per-order values kept locally.
 * writeTo emits header 255 and then tags 2 to 5. readField fills the same four fields back by tag,
 * and appendFields prints them in the same tag order. Every other field stays out of all three
 * methods, so a write followed by a read round-trips only autoPricing, the two flags and category.
 */
package app.messages2;

import messages.Money;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;

import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 255, its id in the app's table (app.store.BaseStatementRunner). The ride settings of an order: how its price is set (autoPricing,
 * field 2; null when not sent), whether a drop-off amount applies (3) and whether the customer
 * pays a fee (4) and its category (5, the tariff the offer screen shows).
 */
public final class Order implements Message {
    public static final int ID = 255;
    public AutoPricingMode autoPricing;
    public boolean dropoffEnabled;
    public boolean customerFeeEnabled;
    /**
     * Which order these settings are of, as the order selection screen lists them; not on the
     * wire.
     */
    public EntityId id;
    /** Whether the order can still be cancelled (kept by the app, not on the wire). */
    public boolean cancellable;
    /** When the order offers instant booking; null for the default (kept by the app). */
    public OrderPhase instantPolicy;
    public String category;
    /** The tariff the meter prices a trip by (helpers.FareCalculator): a start fare, and rates per km,
     * per minute moving and per minute idle. The code names no tags for them: they are not sent. */
    public Money startFare, kmRate, minuteRate, idleMinuteRate;
    /**
     * The order's tip, its service, vehicle class and options, its note, and whether its
     * cancellation fees are shown, as a job's detail reads them (no field number of the messages
     * carries them: they are not written or read).
     */
    public long tip;
    public String serviceType;
    public String vehicleClass;
    public java.util.List options;
    public String note;
    public boolean showCancellationFees;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(Order.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Order.class, " does not extends ", target));
        }
        // The header with the id comes first, and the fields follow in ascending tag order.
        writer.writeHeader(1, ID);
        // A null mode writes nothing under tag 2, so a reader leaves autoPricing null on a new
        // object.
        if (autoPricing != null) {
            // The mode's wire value is written, not its ordinal, and readField maps it back by
            // that same value.
            writer.writeEnum(2, autoPricing.value);
        }
        // Both flags are written unconditionally, so false still goes out under tags 3 and 4.
        writer.writeBool(3, dropoffEnabled);
        writer.writeBool(4, customerFeeEnabled);
        // A null category leaves out tag 5 entirely.
        if (category != null) {
            writer.writeString(5, category);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                int value = reader.readEnum();
                // An unknown wire value leaves the mode null.
                autoPricing = null;
                // The scan never breaks early, so if two modes shared a value the later one would
                // win.
                for (AutoPricingMode mode : AutoPricingMode.values()) {
                    if (mode.value == value) {
                        autoPricing = mode;
                    }
                }
                return true;
            case 3:
                dropoffEnabled = reader.readBool();
                return true;
            case 4:
                customerFeeEnabled = reader.readBool();
                return true;
            case 5:
                category = reader.readString();
                return true;
            // Tags outside 2 to 5 return false and leave every field untouched.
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
        sink.append("Order{");
        // Collapsed printing stops after the name, giving "Order{..}" with no fields.
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        // Fields print in tag order, 2 to 5, matching writeTo.
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printValue(autoPricing, 2, "autoPricing");
        printer.printBoolean(dropoffEnabled, 3, "dropoffEnabled");
        printer.printBoolean(customerFeeEnabled, 4, "customerFeeEnabled");
        printer.printString(5, "category", category);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
