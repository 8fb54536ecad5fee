/*
 * Message with id 910 carrying a list of VehicleLogo enum values. writeTo writes the id and then
 * one field 2 entry per non-null list element. readField appends each field 2 entry to the list,
 * and describeTo prints the list as an enum list. readFrom, appendTo and toString delegate to
 * shared helpers.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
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

public final class VehicleLogoRequest implements Message {
    public ArrayList<VehicleLogo> types;

    @Override
    public final boolean isValid() {
        // An absent or empty list is still valid.
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean withId, Class endType) throws IOException {
        if (endType != null && !endType.equals(VehicleLogoRequest.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(VehicleLogoRequest.class, " does not extends ", endType));
        }
        writer.writeInt(1, 910);
        if (endType != null && endType.equals(VehicleLogoRequest.class)) {
            endType = null;  // this class as end type counts as none
        }
        if (endType == null) {
            if (this.types != null) {
                // Null elements are skipped, so a list of three with one null writes two entries,
                // and an empty or null list writes nothing after the id.
                for (VehicleLogo m : this.types) {
                    if (m != null) {
                        writer.writeEnum(2, m.value);
                    }
                }
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The list is created on the first entry, so a message with no field 2 reads back
                // with a null list, not an empty one. A reused instance keeps its old entries and
                // appends the new ones.
                if (this.types == null) this.types = new ArrayList<>();
                this.types.add(VehicleLogo.fromInt(reader.readInt()));
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 910;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("VehicleLogoRequest{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        fp.printEnumList(2, "types", this.types);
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
