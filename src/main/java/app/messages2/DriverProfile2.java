package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import java.util.ArrayList;
import messages.Location;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 405. It has no fields of its own.
 */
public final class DriverProfile2 implements Message {
    /**
     * What the session reads of the driver's profile; none of it is on the wire.
     */
    public Location location;
    /** The units the driver's distances are shown in (DistanceFormatProvider); not on the wire. */
    public messages.UnitSystem unitSystem;
    public ArrayList tariffs;
    public ArrayList features;
    public long locationInterval;
    /**
     * What the wallet and credit transfer screens read: the driver's currency, payment channels and
     * documents, and whether credit transfer and Stripe payouts are enabled. The documents the
     * profile asks for (ProfileDocument, which the registration's documents step reads) are on the
     * wire, as tag 2.
     */
    public app.api.Currency currency;
    public ArrayList channels;
    public ArrayList documents;
    public boolean creditTransferEnabled;
    public boolean stripePayoutEnabled;
    /**
     * The driver's payment cards, which the top-up screen watches, and
     * the name of the driver's company, which the profile screen shows.
     */
    public ArrayList cards;
    public boolean subscriptionEnabled;
    public String companyName;
    /**
     * What the registration flow reads: whether the car needs a photo, the service space (a demo
     * space shows the demo step) and the driver's base location as entered (latitude, longitude).
     */
    public boolean imageRequired;
    public ServiceSpaceType spaceType;
    public String latitude;
    public String longitude;
    /**
     * The job radius the driver's company sets (0 until one is set).
     */
    public Long settingValue = 0L;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(DriverProfile2.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DriverProfile2.class, " does not extends ", target));
        }
        writer.writeHeader(1, 405);
        if (documents != null) {
            for (Object document : documents) {
                writer.writeMessage(2, nested, null, (Message) document);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        if (tag == 2) {
            if (documents == null) {
                documents = new ArrayList();
            }
            documents.add(reader.readMessage(registry));
            return true;
        }
        return false;
    }

    @Override
    public int getId() {
        return 405;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("DriverProfile2{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
