/*
 * Message 236 describing a driver session: a required DriverProfile, a required company EntityId,
 * an optional Location and an optional ConnectionState. writeTo emits tags in the order 3, 4, 5, 6
 * after the header, mergeField decodes one tag per call, and appendFields prints in the same
 * order. toString goes through WriteDispatcher instead of a lambda but ends in the same
 * appendFields call with PrintOptions.DEFAULT.
 */
package app.messages2;

import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import messages.EntityId;
import messages.Location;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.Stringifier;
import text.StringSink;

public final class DriverSession implements Message {

    public static final int MESSAGE_ID = 236;

    private static final int FIELD_NUMBER_companyId = 6;
    private static final int FIELD_NUMBER_driver = 3;
    private static final int FIELD_NUMBER_location = 4;
    private static final int FIELD_NUMBER_status = 5;

    public EntityId companyId;
    public DriverProfile driver;
    public Location location;
    /**
     * Optional; decoded with ConnectionState.forNumber and written as its code only when non-null.
     */
    public ConnectionState status;

    /**
     * True only when driver and companyId are both set; location and status may be null.
     */
    @Override
    public boolean isInitialized() {
        if (this.driver != null && this.companyId != null) {
            return true;
        }
        return false;
    }

    /**
     * Throws for any upcastTo other than null or this class before writing. companyId is checked
     * last, so if it is missing the throw comes after the header, driver and any set location and
     * status have already reached messageWriter. Nested messages get their own class as target
     * when writeAllFields is true, and null otherwise.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean writeAllFields, Class upcastTo) throws IOException {
        if (upcastTo != null && !upcastTo.equals(DriverSession.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DriverSession.class, " does not extends ", upcastTo));
        }
        messageWriter.writeHeader(1, MESSAGE_ID);
        Class<?> class_ = upcastTo;
        if (upcastTo == null || upcastTo.equals(DriverSession.class)) {
            class_ = null;
        }
        if (class_ == null) {
            if (this.driver == null) {
                throw new RequiredFieldException("DriverSession", "driver");
            }
            messageWriter.writeMessage(FIELD_NUMBER_driver, writeAllFields, writeAllFields ? DriverProfile.class : null, this.driver);
            if (this.location != null) {
                messageWriter.writeMessage(FIELD_NUMBER_location, writeAllFields, writeAllFields ? Location.class : null, this.location);
            }
            if (this.status != null) {
                messageWriter.writeEnum(FIELD_NUMBER_status, this.status.code);
            }
            if (this.companyId == null) {
                throw new RequiredFieldException("DriverSession", "companyId");
            }
            messageWriter.writeMessage(FIELD_NUMBER_companyId, writeAllFields, writeAllFields ? EntityId.class : null, this.companyId);
        }
    }

    /**
     * Tags 3 to 6 replace the matching field and return true; any other number returns false and
     * reads nothing.
     */
    @Override
    public boolean mergeField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int n) throws IOException {
        switch (n) {
            case FIELD_NUMBER_driver:
                this.driver = (DriverProfile) messageReader.readMessage(extensionRegistry);
                break;
            case FIELD_NUMBER_location:
                this.location = (Location) messageReader.readMessage(extensionRegistry);
                break;
            case FIELD_NUMBER_status:
                this.status = ConnectionState.forNumber(messageReader.readInt());
                break;
            case FIELD_NUMBER_companyId:
                this.companyId = (EntityId) messageReader.readMessage(extensionRegistry);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return MESSAGE_ID;
    }

    /**
     * Collapsed options print "DriverSession{..}". Otherwise driver, location, status and
     * companyId follow in write order, with "*" on the two required names.
     */
    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("DriverSession{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            FieldPrinter fieldPrinter = new FieldPrinter(stringSink, printOptions);
            fieldPrinter.printMessage(FIELD_NUMBER_driver, "driver*", this.driver);
            fieldPrinter.printMessage(FIELD_NUMBER_location, "location", this.location);
            fieldPrinter.printValue(this.status, FIELD_NUMBER_status, "status");
            fieldPrinter.printMessage(FIELD_NUMBER_companyId, "companyId*", this.companyId);
            stringSink.append("}");
        }
    }

    @Override
    public StringSink appendUnknownFields(StringSink stringSink) {
        MessageUtil.printTo(this, stringSink);
        return stringSink;
    }

    @Override
    public void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.mergeFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public String toString() {
        // WriteDispatcher.accept casts its argument to StringSink and calls appendFields(sink,
        // PrintOptions.DEFAULT) for every kind. Kind 23 therefore produces the same text as the
        // lambdas used by the other messages here.
        return Stringifier.stringify(new WriteDispatcher(this, 23));
    }
}
