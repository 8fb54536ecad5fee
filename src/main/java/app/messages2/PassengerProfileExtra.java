/*
 * Message with id 307 holding optional passenger settings: a last location, two long values, two
 * int limits, a list of enum entries and a list of document records. writeTo writes the id and
 * then each field that is set or non-zero, writing each list as one repeated field entry per
 * element. readField maps field numbers back and grows the lists one entry at a time. describeTo
 * prints the same fields in write order, and readFrom, appendTo and toString delegate to shared
 * helpers.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
import messages.DocumentType;
import messages.Location;
import messages.ProfileDocument;
import encoding.MessageWriter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import strings.MessageStrings;
import text.StringSink;
import java.io.IOException;
import java.util.ArrayList;

public final class PassengerProfileExtra implements Message {
    public Location lastLocation;
    public long debugLocationsUntil;
    public ArrayList<DocumentType> usePlatformGeoServices;  // enum DocumentType
    public int autocompleteRequestMinLength;
    public long autocompleteRequestMinDelay;
    public ArrayList<ProfileDocument> companyDocuments;
    public int maxWaypointsCount;

    @Override
    public final boolean isValid() {
        // Nothing is required, so validity is always true.
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean withId, Class endType) throws IOException {
        if (endType != null && !endType.equals(PassengerProfileExtra.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(PassengerProfileExtra.class, " does not extends ", endType));
        }
        writer.writeInt(1, 307);
        if (endType != null && endType.equals(PassengerProfileExtra.class)) {
            endType = null;  // this class as end type counts as none
        }
        if (endType == null) {
            if (this.lastLocation != null) {
                writer.writeMessage(3, withId, withId ? Location.class : null, this.lastLocation);
            }
            // Zero values of the long and int fields are not written, so a zero value and an
            // absent one both read back as 0.
            if (this.debugLocationsUntil != 0L) {
                writer.writeLong(4, this.debugLocationsUntil);
            }
            if (this.usePlatformGeoServices != null) {
                // Each non-null entry becomes its own field 6 carrying the enum's value. Null
                // entries are dropped, so a three-entry list with one null is written as two
                // entries.
                for (DocumentType m : this.usePlatformGeoServices) {
                    if (m != null) {
                        writer.writeEnum(6, m.value);
                    }
                }
            }
            if (this.autocompleteRequestMinLength != 0) {
                writer.writeInt(7, this.autocompleteRequestMinLength);
            }
            if (this.autocompleteRequestMinDelay != 0L) {
                writer.writeLong(8, this.autocompleteRequestMinDelay);
            }
            if (this.companyDocuments != null) {
                // Each document is written as a separate field 9 message, in list order, and an
                // empty list writes nothing.
                for (ProfileDocument m : this.companyDocuments) {
                    writer.writeMessage(9, withId, withId ? ProfileDocument.class : null, m);
                }
            }
            if (this.maxWaypointsCount != 0) {
                writer.writeInt(10, this.maxWaypointsCount);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int number) throws IOException {
        switch (number) {
            case 3:
                this.lastLocation = (Location)reader.readMessage(registry);
                break;
            case 4:
                this.debugLocationsUntil = reader.readLong();
                break;
            case 6:
                // The list is created on the first entry and then appended to, so entries
                // accumulate in arrival order. Reading into an object that already holds entries
                // adds to them rather than replacing them.
                if (this.usePlatformGeoServices == null) this.usePlatformGeoServices = new ArrayList<>();
                this.usePlatformGeoServices.add(DocumentType.fromInt(reader.readInt()));
                break;
            case 7:
                this.autocompleteRequestMinLength = reader.readInt();
                break;
            case 8:
                this.autocompleteRequestMinDelay = reader.readLong();
                break;
            case 9: {
                // The same append-on-read rule as field 6 applies: each field 9 message adds one
                // document.
                if (this.companyDocuments == null) this.companyDocuments = new ArrayList<>();
                this.companyDocuments.add((ProfileDocument)reader.readMessage(registry));
                break;
            }
            case 10:
                this.maxWaypointsCount = reader.readInt();
                break;
            default:
                // Unlisted numbers return false and are left to the caller.
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 307;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("PassengerProfileExtra{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        fp.printMessage(3, "lastLocation", this.lastLocation);
        fp.printValue(this.debugLocationsUntil, 4, "debugLocationsUntil");
        // The lists use list printers, an enum list for field 6 and a message list for field 9.
        fp.printEnumList(6, "usePlatformGeoServices", this.usePlatformGeoServices);
        fp.printValue(this.autocompleteRequestMinLength, 7, "autocompleteRequestMinLength");
        fp.printValue(this.autocompleteRequestMinDelay, 8, "autocompleteRequestMinDelay");
        fp.printMessageList(9, "companyDocuments", this.companyDocuments);
        fp.printValue(this.maxWaypointsCount, 10, "maxWaypointsCount");
        sb.append("}");
    }

    @Override
    public final StringSink appendTo(StringSink sb) {
        MessageUtil.print(this, sb);
        return sb;
    }

    @Override
    public final void readFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.readFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        return MessageStrings.propsToString(this::appendTo);
    }
}
