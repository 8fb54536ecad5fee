/*
 * Implements a route message that writes and reads six fields under tags 2 to 7, with id -1. type,
 * mode, legs and cashOnly are never written, read or printed, so they survive only on the
 * in-memory object. The two times are always written, while the other fields are written only when
 * set. A read-back therefore restores -1 times exactly but leaves absent fields at null or false.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import messages.Location;
import messages.Money;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A trip's route as the order carries it: its type, travel mode and point; two routes are the
 * same when these agree (query.SwitchBiFunction, selector 27). It also carries the route's ETA
 * window (start and end time, -1 when unknown), the location it leads to, a fixed price (used
 * only when hasFixedPrice is set) and its legs (RouteLeg), in order. Nested in the trip (tag 7)
 * and the offer (tag 5) with no id (-1): startTime 2, endTime 3, location 4, hasFixedPrice 5,
 * fixedPrice 6, point 7. The type, mode and legs are not sent (no class or tag shows them).
 */
public final class RouteInfo implements Message {
    public static final int ID = -1;
    public Object type;
    public Object mode;
    public Location point;
    /**
     * Defaults to -1 and is written even when it is -1. A route read from bytes that lack tag 2
     * still ends up with -1.
     */
    public long startTime = -1;
    public long endTime = -1;
    public Location location;
    /**
     * Written only when true, so false and absent read back the same. fixedPrice is written
     * independently of this flag.
     */
    public boolean hasFixedPrice;
    public Money fixedPrice;
    /** Whether the route is paid in cash only (kept by the app, not on the wire). */
    public Boolean cashOnly;
    /**
     * Only the in-memory object holds the legs, and nothing here checks them against
     * hasFixedPrice.
     */
    public ArrayList<RouteLeg> legs;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A non-null target other than exactly RouteInfo.class throws a RuntimeException before
        // the header.
        if (target != null && !target.equals(RouteInfo.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(RouteInfo.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // Unlike the other fields, both times are written unconditionally. For example, a fresh
        // RouteInfo writes the header, then tag 2 = -1 and tag 3 = -1, and nothing else.
        writer.writeInt64(2, startTime);
        writer.writeInt64(3, endTime);
        if (location != null) {
            writer.writeMessage(4, nested, null, location);
        }
        // Writing the flag only when it is set means the value on the wire is always true.
        if (hasFixedPrice) {
            writer.writeBool(5, hasFixedPrice);
        }
        if (fixedPrice != null) {
            writer.writeMessage(6, nested, null, fixedPrice);
        }
        if (point != null) {
            writer.writeMessage(7, nested, null, point);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                startTime = reader.readInt64();
                return true;
            case 3:
                endTime = reader.readInt64();
                return true;
            case 4:
                // location, fixedPrice and point take the type the registry builds, and the casts
                // throw ClassCastException on any other type.
                location = (Location) reader.readMessage(registry);
                return true;
            case 5:
                hasFixedPrice = reader.readBool();
                return true;
            case 6:
                fixedPrice = (Money) reader.readMessage(registry);
                return true;
            case 7:
                point = (Location) reader.readMessage(registry);
                return true;
            default:
                // Any other tag returns false and leaves the route unchanged.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("RouteInfo{");
        // Collapsed options stop after "RouteInfo{..}".
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // Prints the six wire fields in tag order. The fields that are not on the wire are not
        // printed.
        printer.printValue(startTime, 2, "startTime");
        printer.printValue(endTime, 3, "endTime");
        printer.printMessage(4, "location", location);
        printer.printValue(hasFixedPrice, 5, "hasFixedPrice");
        printer.printMessage(6, "fixedPrice", fixedPrice);
        printer.printMessage(7, "point", point);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
