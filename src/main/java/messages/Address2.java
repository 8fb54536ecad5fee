/*
 * Holds address parts as a message of id 25: a required PointMessage, optional strings, and
 * optional nested EntityId and SquareMessage values. writeTo emits a header and then each set
 * field under its own field number, readField fills one field per call from a MessageReader, and
 * appendFields renders the fields as text. Writing and reading use the same numbers, 2 through 19,
 * so a written instance reads back field by field; changing a number on one side alone breaks that
 * match. Every field is public and mutable, and assignment stores the reference given.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import java.io.IOException;

public final class Address2 implements Message {

    public PointMessage point;
    public String houseNumber;
    public String street;
    public String subLocality;
    public String locality;
    public String city;
    public String district;
    public String province;
    public String country;
    public String postCode;
    public String countryCode;
    public EntityId referenceId;
    public String poiName;
    public SquareMessage bounds;
    public SquareMessage viewPort;
    public String premise;
    public String formattedAddress;
    public String placeId;

    public Address2() {
    }

    /**
     * Sets only point, the one field that isValid and writeTo require; every other field stays
     * null until assigned.
     */
    public Address2(PointMessage point) {
        this.point = point;
    }

    @Override
    public final int getId() {
        // The same 25 is passed to writeHeader in writeTo, so keep the two in step.
        return 25;
    }

    @Override
    public final boolean isValid() {
        // Mirrors the single required-field check in writeTo: when this returns true, writeTo does
        // not throw RequiredFieldException for this class's own fields.
        return point != null;
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean writeHeader, Class<?> extendClassScheme) throws IOException {
        // A scheme naming any class other than Address2 is rejected with a RuntimeException before
        // anything is written; null or Address2.class passes.
        if (extendClassScheme != null && !extendClassScheme.equals(Address2.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(Address2.class, " does not extends ", extendClassScheme));
        }

        // The header goes out before the point check, so a null point throws only after the header
        // is already on the output.
        output.writeHeader(1, 25);

        Class<?> _classScheme = (extendClassScheme == null || extendClassScheme.equals(Address2.class)) ? null : extendClassScheme;
        if (_classScheme == null) {
            // point is written first, at field 2; when writeHeader is true the writer also gets
            // PointMessage.class, otherwise null.
            if (point == null) throw new RequiredFieldException("Address", "point");
            output.writeMessage(2, writeHeader, writeHeader ? PointMessage.class : null, point);

            // Each optional field is skipped while null, so an unset field leaves no entry; an
            // empty string is not null and is written.
            if (houseNumber != null) {
                output.writeString(3, houseNumber);
            }

            if (street != null) {
                output.writeString(4, street);
            }

            if (subLocality != null) {
                output.writeString(5, subLocality);
            }

            if (locality != null) {
                output.writeString(6, locality);
            }

            if (city != null) {
                output.writeString(7, city);
            }

            if (district != null) {
                output.writeString(8, district);
            }

            if (province != null) {
                output.writeString(9, province);
            }

            if (country != null) {
                output.writeString(10, country);
            }

            if (postCode != null) {
                output.writeString(11, postCode);
            }

            if (countryCode != null) {
                output.writeString(12, countryCode);
            }

            // Nested messages follow the same rule as point: EntityId.class or SquareMessage.class
            // is passed only when writeHeader is true.
            if (referenceId != null) {
                output.writeMessage(13, writeHeader, writeHeader ? EntityId.class : null, referenceId);
            }

            if (poiName != null) {
                output.writeString(14, poiName);
            }

            // bounds and viewPort share the SquareMessage type and differ only by field number, 15
            // against 16.
            if (bounds != null) {
                output.writeMessage(15, writeHeader, writeHeader ? SquareMessage.class : null, bounds);
            }

            if (viewPort != null) {
                output.writeMessage(16, writeHeader, writeHeader ? SquareMessage.class : null, viewPort);
            }

            if (premise != null) {
                output.writeString(17, premise);
            }

            if (formattedAddress != null) {
                output.writeString(18, formattedAddress);
            }

            if (placeId != null) {
                output.writeString(19, placeId);
            }

        }
    }

    @Override
    public final boolean readField(
            MessageReader input, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        // Each recognized number overwrites its field with the value just read and returns true; a
        // later occurrence of the same number replaces the earlier value.
        switch (fieldNumber) {
            case 2: {
                // The cast assumes the reader produced a PointMessage; any other message type here
                // throws ClassCastException.
                point = (PointMessage) input.readMessage(extensionRegistry);
                return true;
            }
            case 3: {
                houseNumber = input.readString();
                return true;
            }
            case 4: {
                street = input.readString();
                return true;
            }
            case 5: {
                subLocality = input.readString();
                return true;
            }
            case 6: {
                locality = input.readString();
                return true;
            }
            case 7: {
                city = input.readString();
                return true;
            }
            case 8: {
                district = input.readString();
                return true;
            }
            case 9: {
                province = input.readString();
                return true;
            }
            case 10: {
                country = input.readString();
                return true;
            }
            case 11: {
                postCode = input.readString();
                return true;
            }
            case 12: {
                countryCode = input.readString();
                return true;
            }
            case 13: {
                referenceId = (EntityId) input.readMessage(extensionRegistry);
                return true;
            }
            case 14: {
                poiName = input.readString();
                return true;
            }
            case 15: {
                bounds = (SquareMessage) input.readMessage(extensionRegistry);
                return true;
            }
            case 16: {
                viewPort = (SquareMessage) input.readMessage(extensionRegistry);
                return true;
            }
            case 17: {
                premise = input.readString();
                return true;
            }
            case 18: {
                formattedAddress = input.readString();
                return true;
            }
            case 19: {
                placeId = input.readString();
                return true;
            }
            // Unrecognized numbers, including 1, leave every field unchanged and return false.
            default: {
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions options) {
        // When the options report too much depth, output stops at "Address{..}" and no field is
        // printed.
        target.append("Address{");
        if (options.isTooDeep()) {
            target.append("..}");
            return;
        }
        // Labels ending in "*" mark the fields isValid requires; here that is only point.
        FieldPrinter output = new FieldPrinter(target, options);
        output.printMessage(2, "point*", point);
        output.printString(3, "houseNumber", houseNumber);
        output.printString(4, "street", street);
        output.printString(5, "subLocality", subLocality);
        output.printString(6, "locality", locality);
        output.printString(7, "city", city);
        output.printString(8, "district", district);
        output.printString(9, "province", province);
        output.printString(10, "country", country);
        output.printString(11, "postCode", postCode);
        output.printString(12, "countryCode", countryCode);
        output.printMessage(13, "referenceId", referenceId);
        output.printString(14, "poiName", poiName);
        output.printMessage(15, "bounds", bounds);
        output.printMessage(16, "viewPort", viewPort);
        output.printString(17, "premise", premise);
        output.printString(18, "formattedAddress", formattedAddress);
        output.printString(19, "placeId", placeId);
        target.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink target) {
        // Returns the same sink it was given after MessageUtil has written into it, so calls can
        // be chained.
        MessageUtil.writeUnknownFields(this, target);
        return target;
    }

    @Override
    public final void mergeFrom(MessageReader source, ExtensionRegistry extensionRegistry)
            throws IOException {
        // Merging is handed entirely to MessageUtil with this instance as the target.
        MessageUtil.mergeFrom(this, source, extensionRegistry);
    }

    @Override
    public final String toString() {
        // Text is built through BaseLogger from a ToStringFunction wrapping this instance, not by
        // appending fields here.
        return BaseLogger.buildMessage(new ToStringFunction(this, 18));
    }

}
