/*
 * Holds an autocomplete query message with type id 670 and moves it between its fields, a
 * MessageWriter, a MessageReader and a text sink. writeTo emits the type id as field 1, then the
 * required input string, then whichever optional fields are set. mergeFrom is called once per
 * incoming field number and fills the matching field. appendFields prints the same fields by name.
 * isInitialized reports whether writeTo can pass its required check, since input is the only field
 * it demands.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

import java.io.IOException;
import java.util.ArrayList;

public final class AutocompleteRequest implements Message {
    public String sessionToken;
    public PointMessage point;
    public double radius;
    public String locale;
    public String input;
    /**
     * Raw list written as field-8 enum entries, one entry per element. It stays null until a
     * field-8 entry is merged or a caller assigns it.
     */
    public ArrayList types;

    @Override
    public int getId() {
        return 670;
    }

    @Override
    public boolean isInitialized() {
        return this.input != null;
    }

    @Override
    public void writeTo(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        // Only a null expected type or this exact class gets past this check, so the branch below
        // always runs once this check passes.
        if ($typeExpected != null && !$typeExpected.equals(AutocompleteRequest.class))
            throw new RuntimeException(ApiUtils.mismatchMessage(AutocompleteRequest.class, " does not extends ", $typeExpected));
        $writer.writeTypeId(1, 670);
        Class $typeExpectedMsg;
        if ($typeExpected == null || $typeExpected.equals(AutocompleteRequest.class)) {
            // The required input is checked first, so a missing input throws before any field
            // after the type id is written.
            if (this.input == null) {
                throw new RequiredFieldException("AutocompleteRequest", "input");
            }
            $writer.writeString(2, this.input);
            // With withType set, the nested point is written with PointMessage as its expected
            // type; otherwise no type is enforced.
            $typeExpectedMsg = withType ? PointMessage.class: null;
            if (this.point != null) {
                $writer.writeMessage(3, withType, $typeExpectedMsg, this.point);
            }
            // A radius of 0 or -0.0 is not sent. A reader then keeps the default 0, so the value
            // comes back as 0 either way.
            if (this.radius != 0)
                $writer.writeDouble(4, this.radius);
            if (this.locale != null) {
                $writer.writeString(6, this.locale);
            }
            if (this.sessionToken != null) {
                $writer.writeString(7, this.sessionToken);
            }
            if (types != null) {
                for (PlaceTypeFilter element : (ArrayList<PlaceTypeFilter>) this.types) {
                    // Null entries, such as those mergeFrom adds for unrecognized codes, are
                    // skipped, so reading and then rewriting drops them.
                    if (element != null) $writer.writeEnum(8, element.value);
                }
            }
        }
    }

    @Override
    public boolean mergeFrom(MessageReader $reader, ExtensionRegistry $registry, int $n) throws IOException {
        // Any field number not handled here, field 5 included, returns false and leaves the object
        // unchanged. A repeated string or message field overwrites the earlier value, so the last
        // occurrence wins.
        switch ($n) {
            case 2: this.input = $reader.readString();
                break;
            case 3: this.point = (PointMessage) $reader.readMessage($registry);
                break;
            case 4: this.radius = $reader.readDouble();
                break;
            case 6: this.locale = $reader.readString();
                break;
            case 7: this.sessionToken = $reader.readString();
                break;
            // Each field-8 occurrence appends one entry, so repeated types build up in stream
            // order.
            case 8: if (types == null) {
                types = new ArrayList();
            }
                int typeCode = $reader.readInt();
                // unknown type codes are added as null
                types.add(typeCode == 1 ? PlaceTypeFilter.GEOCODE
                        : typeCode == 2 ? PlaceTypeFilter.ADDRESS
                        : typeCode == 3 ? PlaceTypeFilter.ESTABLISHMENT
                        : typeCode == 4 ? PlaceTypeFilter.REGIONS
                        : typeCode == 5 ? PlaceTypeFilter.CITIES : null);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void appendFields(StringSink $sb, PrintOptions $poptions) {
        $sb.append("AutocompleteRequest{");
        String $end;
        if ($poptions.isCollapsed()) {
            $end = "..}";
        } else {
            FieldPrinter $ff = new FieldPrinter($sb,$poptions);
            // The number passed matches the wire field number (1 + 1 is field 2), and the asterisk
            // marks the one field writeTo requires.
            $ff.appendString(1 + 1,"input*",this.input);
            $ff.appendMessage(1 + 2,"point",this.point);
            $ff.appendValue(this.radius,1 + 3,"radius");
            $ff.appendString(1 + 5,"locale",this.locale);
            $ff.appendString(1 + 6,"sessionToken",this.sessionToken);
            $ff.appendEnums(1 + 7,"types",this.types);
            $end = "}";
        }
        $sb.append($end);
    }

    @Override
    public StringSink appendUnknownFields(StringSink $sb) {
        MessageUtil.appendTo(this,$sb);
        return $sb;
    }

    @Override
    public void mergeUnknownFields(MessageReader $reader, ExtensionRegistry $registry) throws IOException {
        MessageUtil.readInto(this,$reader,$registry);
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(new MessageConsumer(this,1 + 11));
    }
}
