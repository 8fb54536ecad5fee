/*
 * Carries a trip-estimate request as a tagged message: write sends field numbers 1 to 8 to a
 * MessageWriter, readField restores one field per field number into the same instance, and
 * appendFields renders the fields for logs. mergeFrom passes the instance to
 * MessageUtil.mergeFrom. pickupTime and timezoneOffset are required: isInitialized checks both,
 * and write throws RequiredFieldException when either is null. Enum fields travel as integer
 * codes, and reading maps each code back to a constant, leaving unknown codes as null. toString
 * goes through MessageConsumer index 17, which calls back into appendFields with default print
 * options.
 */
package app.api;

import format.FieldPrinter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import encoding.MessageWriter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import java.io.IOException;
import java.util.ArrayList;

public final class EstimateTripOperatorRequest implements Message
{
    /**
     * Raw list holding GeoWaypoint messages; write and readField cast its elements to GeoWaypoint.
     * It stays null until the first field-1 entry is read.
     */
    public ArrayList      waypoints;
    /**
     * Required; written as a 64-bit integer under field 2.
     */
    public Long           pickupTime;
    /**
     * Raw list of PaymentMethodType values sent as repeated field 3; null elements are skipped on
     * write.
     */
    public ArrayList      paymentMethodTypes;
    /**
     * Required alongside pickupTime; written as a 64-bit integer under field 4.
     */
    public Long           timezoneOffset;
    /**
     * Written as its code under field 5; readField restores only codes listed in its switch.
     */
    public VehicleType    vehicleType;
    /**
     * Written as PricingGranularity.value under field 6, but read back only for codes 1 and 2.
     */
    public PricingGranularity       tariffType;
    /**
     * Optional nested messages under fields 7 and 8; nothing is written for them when null.
     */
    public SpecialTripPrice       specialTripPrice;
    public SpecialTripDiscount    specialTripDiscount;
    
    /**
     * True only when both required fields are set; the lists and optional fields may stay null.
     */
    @Override
    public boolean isInitialized()
    {
        return pickupTime != null
            && timezoneOffset != null;
    }

    /**
     * The same id is passed to writeMessageId in write, so the two must change together.
     */
    @Override
    public int getId()
    {
        return 1233;
    }

    /**
     * Compact options print only the type name followed by "..}". Otherwise every field is printed
     * with its number, and a starred name marks a required field.
     */
    @Override
    public void appendFields(StringSink sb, PrintOptions opt)
    {
        sb.append("ApiEstimateTripOperatorRequest{");
    
        if (opt.isCompact())
            sb.append("..}");
        else
        {
            FieldPrinter printer = new FieldPrinter(sb, opt);
            printer.printMessageList(1, "waypoints", waypoints);
            printer.printField(pickupTime, 2, "pickupTime*");
            printer.printEnumList(3, "paymentMethodTypes", paymentMethodTypes);
            printer.printField(timezoneOffset, 4, "timezoneOffset*");
            printer.printField(vehicleType, 5, "vehicleType");
            printer.printField(tariffType, 6, "tariffType");
            printer.printMessage(7, "specialTripPrice", specialTripPrice);
            printer.printMessage(8, "specialTripDiscount", specialTripDiscount);
            sb.append("}");
        }
    }

    /**
     * Writes the message id, then the fields in ascending number order. With splitHeader set, each
     * nested message is written with its own class as head; otherwise with a null head.
     */
    @Override
    public void write(MessageWriter wr, boolean splitHeader, Class head) throws IOException
    {
        // Any non-null head other than this class is rejected before anything reaches the writer.
        if (head != null && !head.equals(EstimateTripOperatorRequest.class))
            throw new RuntimeException(Strings.concat(EstimateTripOperatorRequest.class, " does not extends ", head));
        wr.writeMessageId(1, 1233);
        
        // fields are only written when no parent class header is requested
        head = (head != null && head.equals(EstimateTripOperatorRequest.class)) ? null : head;
        
        if (head == null)
        {
            // Each waypoint becomes its own field-1 entry; a null or empty list writes nothing.
            if (waypoints != null)
                for (var x : (ArrayList<GeoWaypoint>) waypoints)
                    wr.writeMessage(1, splitHeader, splitHeader ? GeoWaypoint.class : null, x);
                
            // This check runs after the id and any waypoints are written, so a missing pickupTime
            // throws with part of the message already in wr.
            if (pickupTime == null)
                throw new RequiredFieldException("ApiEstimateTripOperatorRequest", "pickupTime");
            wr.writeInt64(2, pickupTime);
            
            // Each non-null method becomes a separate field-3 int32 holding its code.
            if (paymentMethodTypes != null)
                for (var x : (ArrayList<PaymentMethodType>) paymentMethodTypes)
                    if (x != null)
                        wr.writeInt32(3, x.code);
            
            if (timezoneOffset == null)
                throw new RequiredFieldException("ApiEstimateTripOperatorRequest", "timezoneOffset");
            wr.writeInt64(4, timezoneOffset);
            
            if (vehicleType != null)
                wr.writeInt32(5, vehicleType.code);
            
            if (tariffType != null)
                wr.writeInt32(6, tariffType.value);
            
            if (specialTripPrice != null)
                wr.writeMessage(7, splitHeader, splitHeader ? SpecialTripPrice.class : null, specialTripPrice);
            
            if (specialTripDiscount != null)
                wr.writeMessage(8, splitHeader, splitHeader ? SpecialTripDiscount.class : null, specialTripDiscount);
        }
    }

    @Override
    public void mergeFrom(MessageReader in, ExtensionRegistry pool) throws IOException
    {
        MessageUtil.mergeFrom(this, in, pool);
    }

    /**
     * Reads the value for one field number into this instance and returns true; any other number
     * returns false without reading from in.
     */
    @Override
    public boolean readField(MessageReader in, ExtensionRegistry pool, int num) throws IOException
    {
        switch (num)
        {
        // Repeated field: each occurrence appends, so three field-1 entries yield three waypoints
        // in stream order.
        case 1:
            if (waypoints == null) waypoints = new ArrayList<>();
            waypoints.add((GeoWaypoint) in.readMessage(pool));
            break;
        // Scalar fields keep the last value when a number repeats.
        case 2:
            pickupTime = in.readInt64();
            break;
        // Appends whatever PaymentMethodType.fromCode returns for the code read.
        case 3:
            if (paymentMethodTypes == null) paymentMethodTypes = new ArrayList<>();
            paymentMethodTypes.add(PaymentMethodType.fromCode(in.readInt32()));
            break;
        case 4:
            timezoneOffset = in.readInt64();
            break;
        // Maps each wire code to the VehicleType whose code equals it, e.g. 303 gives BICYCLE. A
        // constant added to VehicleType without a case here reads back as null.
        case 5:
        {
            // unknown codes leave the vehicle type unset
            VehicleType type = null;
            switch (in.readInt32())
            {
            case 0: type = VehicleType.ECONOMY; break;
            case 1: type = VehicleType.CLASSIC; break;
            case 2: type = VehicleType.BUSINESS; break;
            case 3: type = VehicleType.LUXURY; break;
            case 4: type = VehicleType.RICKSHAW; break;
            case 5: type = VehicleType.MOTO; break;
            case 6: type = VehicleType.TESLA; break;
            case 7: type = VehicleType.BLACK_CAR; break;
            case 8: type = VehicleType.BLACK_CAB; break;
            case 9: type = VehicleType.SUV; break;
            case 10: type = VehicleType.MINIVAN; break;
            case 11: type = VehicleType.VAN; break;
            case 12: type = VehicleType.BUS; break;
            case 13: type = VehicleType.LIMOUSINE; break;
            case 14: type = VehicleType.HELICOPTER; break;
            case 15: type = VehicleType.SPEED_BOAT; break;
            case 16: type = VehicleType.YACHT; break;
            case 17: type = VehicleType.TOW_TRUCK; break;
            case 18: type = VehicleType.AMBULANCE; break;
            case 19: type = VehicleType.PARATRANSIT; break;
            case 20: type = VehicleType.DELIVERY_TRUCK; break;
            case 21: type = VehicleType.MOTO_XL; break;
            case 22: type = VehicleType.COURIER; break;
            case 23: type = VehicleType.PEDICAB; break;
            case 24: type = VehicleType.TOW_TRUCK_SMALL; break;
            case 25: type = VehicleType.TOW_TRUCK_INDUSTRIAL; break;
            case 26: type = VehicleType.ELECTRIC_VEHICLE; break;
            case 27: type = VehicleType.GIRL_DRIVER; break;
            case 28: type = VehicleType.RORMORK; break;
            case 29: type = VehicleType.TESLA_MODEL_X; break;
            case 30: type = VehicleType.TESLA_MODEL_3; break;
            case 31: type = VehicleType.PICKUP_TRUCK; break;
            case 32: type = VehicleType.MICRO_BUS; break;
            case 33: type = VehicleType.EXCEPTIONAL; break;
            case 34: type = VehicleType.MERCEDES_MAYBACH; break;
            case 35: type = VehicleType.MERCEDES_V_CLASS; break;
            case 36: type = VehicleType.AIRPORT_TRANSFER; break;
            case 37: type = VehicleType.BUSINESS_JET; break;
            case 38: type = VehicleType.REFUELING; break;
            case 39: type = VehicleType.TRIPORTEUR_DOCKER; break;
            case 40: type = VehicleType.WITH_CHILD_SEAT; break;
            case 41: type = VehicleType.GARBAGE_TRUCK; break;
            case 42: type = VehicleType.COMMERCIAL_MINIBUS; break;
            case 43: type = VehicleType.CARGO_TRUCK; break;
            case 44: type = VehicleType.FLATBED_TRUCK; break;
            case 45: type = VehicleType.CONTAINER_TRUCK; break;
            case 46: type = VehicleType.OPEN_SIDED_TRUCK; break;
            case 47: type = VehicleType.OPEN_SIDED_TRUCK_WITH_TRAILER; break;
            case 100: type = VehicleType.HANDYMAN; break;
            case 101: type = VehicleType.PLUMBER; break;
            case 102: type = VehicleType.ELECTRICIAN; break;
            case 103: type = VehicleType.LOCKSMITH; break;
            case 200: type = VehicleType.DOCTOR; break;
            case 201: type = VehicleType.NURSE; break;
            case 202: type = VehicleType.MAID; break;
            case 203: type = VehicleType.BABYSITTER; break;
            case 300: type = VehicleType.LAWYER; break;
            case 301: type = VehicleType.INSURANCE_INSPECTOR; break;
            case 302: type = VehicleType.CLAIMS_ADJUSTER; break;
            case 303: type = VehicleType.BICYCLE; break;
            case 304: type = VehicleType.COMMERCIAL_MINIBUS_LONG; break;
            case 305: type = VehicleType.MEDIUM_CARGO_VAN; break;
            case 306: type = VehicleType.SMALL_CARGO_VAN; break;
            case 307: type = VehicleType.GOLF_CART; break;
            case 308: type = VehicleType.YACHT_LARGE; break;
            case 309: type = VehicleType.YACHT_MEDIUM; break;
            case 310: type = VehicleType.SIM_CARD; break;
            case 311: type = VehicleType.PET_FRIENDLY; break;
            case 312: type = VehicleType.BLACK_CAB_ELECTRIC; break;
            case 313: type = VehicleType.RICKSHAW_CARGO; break;
            case 314: type = VehicleType.RICKSHAW_DELIVERY; break;
            case 1000: type = VehicleType.SPACESHIP; break;
            // Because vehicleType is assigned unconditionally, an unlisted code such as 48 clears
            // a value set by an earlier field-5 entry.
            default: break;
            }
            vehicleType = type;
            break;
        }
        case 6:
        {
            // unknown codes leave the tariff type unset
            PricingGranularity granularity = null;
            // Only 1 and 2 are recognized; any other code, 0 included, sets tariffType to null
            // even if it already held a value.
            int code = in.readInt32();
            if (code == 1)
                granularity = PricingGranularity.PRECISE;
            else if (code == 2)
                granularity = PricingGranularity.HOURLY;
            tariffType = granularity;
            break;
        }
        // Nested messages are read whole and replace the field's earlier reference rather than
        // merging into it.
        case 7:
            specialTripPrice = (SpecialTripPrice) in.readMessage(pool);
            break;
        case 8:
            specialTripDiscount = (SpecialTripDiscount) in.readMessage(pool);
            break;
        default:
            return false;
        }
        
        return true;
    }

    /**
     * Delegates to MessageUtil and returns the same sink for chaining.
     */
    @Override
    public StringSink appendTo(StringSink sb)
    {
        MessageUtil.appendTo(this, sb);
        return sb;
    }

    @Override
    public String toString()
    {
        // Index 17 selects the MessageConsumer case that casts to this class, so the two must stay
        // in step.
        return BaseLogger.buildMessage(new MessageConsumer(this, 17));
    }
}
