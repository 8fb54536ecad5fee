/*
 * Message 405 holding the driver's profile. writeTo writes the header and then each set field in
 * tag order from 2 to 22. readField fills the matching field for each tag, and appendFields prints
 * the fields in the same order for toString. Tag 11 is handled by neither writeTo nor readField.
 * tariffs, cards and offerSettings live only in memory: no method here writes, reads or prints
 * them.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import messages.Location;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 405, the driver's profile as the server sends it at login. Its fields are what the
 * app's readers read of it; no file names their tags, so they are numbered from 3 on (the
 * documents, which the registration read first, are tag 2; 11 is left for the tariffs). The
 * tariffs and the payment cards are not on the wire, their classes (Tariff, cards.PaymentCard)
 * being no messages; the offer settings, which the instant offer screen (out of the build) reads,
 * are not here, as no file names their class.
 */
public final class DriverProfile2 implements Message {
    /**
     * What the session reads of the driver's profile: its location (9), the units the driver's
     * distances are shown in (DistanceFormatProvider, 10), the tariffs, the features (12) and the
     * location report interval in ms (13).
     */
    public Location location;
    public messages.UnitSystem unitSystem;
    public ArrayList tariffs;
    /**
     * Holds Feature values. writeTo casts each element to Feature, so any other type in the list
     * throws ClassCastException.
     */
    public ArrayList features;
    /**
     * Zero means unset: writeTo skips tag 13 while the value is zero, so a zero interval never
     * reaches the wire.
     */
    public long locationInterval;
    /**
     * What the wallet and credit transfer screens read: the driver's currency (5), payment channels
     * (app.api.PaymentChannel, 20) and documents (ProfileDocument, which the registration's
     * documents step reads too, 2), and whether credit transfer (6) and Stripe payouts (7) are
     * enabled.
     */
    public app.api.Currency currency;
    /**
     * Holds PaymentChannel values, which writeTo casts in the same way as the features.
     */
    public ArrayList channels;
    /**
     * Elements are the nested messages that readField gets from tag 2, kept in the order they
     * arrived.
     */
    public ArrayList documents;
    public boolean creditTransferEnabled;
    public boolean stripePayoutEnabled;
    /**
     * The driver's payment cards, which the top-up screen watches, whether the driver's
     * subscription lets the profile be edited (4), and the name of the driver's company, which the
     * profile screen shows (3).
     */
    public ArrayList cards;
    /**
     * A primitive defaulting to false. writeTo always writes it, so a reader sees false explicitly
     * when it was never set.
     */
    public boolean subscriptionEnabled;
    public String companyName;
    /**
     * What the registration flow reads: whether the car needs a photo (14), the service space (a
     * demo space shows the demo step, 15) and the driver's base location as entered (latitude 16,
     * longitude 17).
     */
    public boolean imageRequired;
    /**
     * Written as its code under tag 15 and read back through ServiceSpaceType.forNumber.
     */
    public ServiceSpaceType spaceType;
    /**
     * Kept as strings; no method here parses them.
     */
    public String latitude;
    public String longitude;
    /**
     * The job radius the driver's company sets (0 until one is set, 18).
     */
    public Long settingValue = 0L;
    /** The server's time zone offset in ms, which the time zone check compares the device's with (8). */
    public Long timezoneOffset;
    /** The driver's phone, which the on-the-way screen offers to call (19). */
    public String phone;
    /** How the driver reaches the service's support: its phone (21) and e-mail (22). */
    public String supportPhone;
    public String supportEmail;
    /** The driver's own time to answer an offer (ms); null for the default (kept by the app). */
    public Long offerSettings;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // A target other than this class throws before anything is written; null skips the check.
        if (target != null && !target.equals(DriverProfile2.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DriverProfile2.class, " does not extends ", target));
        }
        writer.writeHeader(1, 405);
        // Documents are a repeated tag 2, each written as its own nested message. The cast
        // requires every element to be a Message.
        if (documents != null) {
            for (Object document : documents) {
                writer.writeMessage(2, nested, null, (Message) document);
            }
        }
        if (companyName != null) {
            writer.writeString(3, companyName);
        }
        // Booleans 4, 6, 7 and 14 are written even when false, unlike the optional fields around
        // them.
        writer.writeBoolean(4, subscriptionEnabled);
        if (currency != null) {
            // currency.value is the code that is written, and Currency.byValue turns it back when
            // reading.
            writer.writeEnum(5, currency.value);
        }
        writer.writeBoolean(6, creditTransferEnabled);
        writer.writeBoolean(7, stripePayoutEnabled);
        // Optional boxed fields write no tag while null, so they read back as null.
        if (timezoneOffset != null) {
            writer.writeInt64(8, timezoneOffset);
        }
        if (location != null) {
            writer.writeMessage(9, nested, null, location);
        }
        if (unitSystem != null) {
            writer.writeEnum(10, unitSystem.code);
        }
        // Each feature is written as its code under a repeated tag 12; tag 11 is never written.
        if (features != null) {
            for (Object feature : features) {
                writer.writeEnum(12, ((Feature) feature).code);
            }
        }
        // Unlike the boxed fields, this primitive uses zero as its marker for an absent value.
        if (locationInterval != 0) {
            writer.writeInt64(13, locationInterval);
        }
        writer.writeBoolean(14, imageRequired);
        if (spaceType != null) {
            writer.writeEnum(15, spaceType.code);
        }
        if (latitude != null) {
            writer.writeString(16, latitude);
        }
        if (longitude != null) {
            writer.writeString(17, longitude);
        }
        // settingValue starts at 0L, so tag 18 is written even when no value was ever set, unless
        // it was set to null.
        if (settingValue != null) {
            writer.writeInt64(18, settingValue);
        }
        if (phone != null) {
            writer.writeString(19, phone);
        }
        // Channels go out as a repeated tag 20 of PaymentChannel codes, in list order.
        if (channels != null) {
            for (Object channel : channels) {
                writer.writeEnum(20, ((app.api.PaymentChannel) channel).code);
            }
        }
        if (supportPhone != null) {
            writer.writeString(21, supportPhone);
        }
        if (supportEmail != null) {
            writer.writeString(22, supportEmail);
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            // Repeated tags append: the list is made on the first element and kept for the rest.
            // An empty list and a missing list therefore both arrive as null.
            case 2:
                if (documents == null) {
                    documents = new ArrayList();
                }
                documents.add(reader.readMessage(registry));
                return true;
            case 3:
                companyName = reader.readString();
                return true;
            case 4:
                // A boolean absent from the wire keeps its default, false, on a fresh instance.
                subscriptionEnabled = reader.readBoolean();
                return true;
            case 5:
                // Enum fields are mapped from their code by each type's own lookup; what an
                // unknown code gives depends on that lookup.
                currency = app.api.Currency.byValue(reader.readEnum());
                return true;
            case 6:
                creditTransferEnabled = reader.readBoolean();
                return true;
            case 7:
                stripePayoutEnabled = reader.readBoolean();
                return true;
            case 8:
                // A single-valued tag seen twice keeps the last value read.
                timezoneOffset = reader.readInt64();
                return true;
            case 9:
                location = (Location) reader.readMessage(registry);
                return true;
            case 10:
                unitSystem = messages.UnitSystem.fromCode(reader.readEnum());
                return true;
            case 12:
                if (features == null) {
                    features = new ArrayList();
                }
                // Features keep wire order, and each code is mapped through Feature.forNumber as
                // it arrives.
                features.add(Feature.forNumber(reader.readEnum()));
                return true;
            case 13:
                locationInterval = reader.readInt64();
                return true;
            case 14:
                imageRequired = reader.readBoolean();
                return true;
            case 15:
                spaceType = ServiceSpaceType.forNumber(reader.readEnum());
                return true;
            case 16:
                latitude = reader.readString();
                return true;
            case 17:
                longitude = reader.readString();
                return true;
            case 18:
                // Reading tag 18 replaces the 0L default; if the tag is absent, the default stays.
                settingValue = reader.readInt64();
                return true;
            case 19:
                phone = reader.readString();
                return true;
            case 20:
                if (channels == null) {
                    channels = new ArrayList();
                }
                channels.add(app.api.PaymentChannel.fromCode(reader.readEnum()));
                return true;
            case 21:
                supportPhone = reader.readString();
                return true;
            case 22:
                supportEmail = reader.readString();
                return true;
            default:
                // Tag 11 and every tag not listed return false, leaving them to the reader.
                return false;
        }
    }

    @Override
    public int getId() {
        // Must match the id passed to writeHeader in writeTo.
        return 405;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("DriverProfile2{");
        if (options.isCollapsed()) {
            // Collapsed output prints only '..}' after the class name.
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        // Fields print in tag order, each passing its tag alongside its name. tariffs, cards and
        // offerSettings are not printed.
        printer.printMessageList(2, "documents", documents);
        printer.printValue(companyName, 3, "companyName");
        printer.printValue(subscriptionEnabled, 4, "subscriptionEnabled");
        printer.printValue(currency, 5, "currency");
        printer.printValue(creditTransferEnabled, 6, "creditTransferEnabled");
        printer.printValue(stripePayoutEnabled, 7, "stripePayoutEnabled");
        printer.printValue(timezoneOffset, 8, "timezoneOffset");
        printer.printMessage(9, "location", location);
        printer.printValue(unitSystem, 10, "unitSystem");
        printer.printValue(features, 12, "features");
        printer.printValue(locationInterval, 13, "locationInterval");
        printer.printValue(imageRequired, 14, "imageRequired");
        printer.printValue(spaceType, 15, "spaceType");
        printer.printValue(latitude, 16, "latitude");
        printer.printValue(longitude, 17, "longitude");
        printer.printValue(settingValue, 18, "settingValue");
        printer.printValue(phone, 19, "phone");
        printer.printValue(channels, 20, "channels");
        printer.printValue(supportPhone, 21, "supportPhone");
        printer.printValue(supportEmail, 22, "supportEmail");
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
