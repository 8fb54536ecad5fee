/*
 * Message with id 419 describing a customer by name, a new-customer flag and a rating, all of them
 * optional. writeTo writes the id and then only the fields that differ from their defaults, using
 * field numbers 1, 3 and 4. readField maps the same numbers back, so a value left at its default
 * is not sent and reads back as that default.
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

public final class CustomerDetails implements Message {
    public String fullName;
    public boolean newbie;
    public float rating;

    @Override
    public final boolean isValid() {
        // No field is required, so every instance counts as valid.
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeId, Class endType) throws IOException {
        if (endType != null && !endType.equals(CustomerDetails.class)) {
            throw new RuntimeException(MessageHelpers.mismatchMessage(CustomerDetails.class, " does not extends ", endType));
        }
        writer.writeInt(1, 419);
        if (endType != null && endType.equals(CustomerDetails.class)) {
            endType = null;  // this class as end type counts as none
        }
        if (endType == null) {
            // A zero rating is skipped, and because -0.0f == 0f in Java, that value is skipped
            // too; either one reads back as 0.
            if (this.rating != 0f) {
                writer.writeFloat(1,this.rating);
            }
            // Only true is written, and false is the default a reader keeps when field 3 is
            // absent.
            if (this.newbie) {
                writer.writeBoolean(3,this.newbie);
            }
            if (this.fullName != null) {
                writer.writeString(4,this.fullName);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 1:
                this.rating = reader.readFloat();
                break;
            case 3:
                this.newbie = reader.readBoolean();
                break;
            case 4:
                this.fullName = reader.readString();
                break;
            default:
                // Other field numbers, including 2, are not claimed here, and the false result
                // leaves them to the caller.
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 419;
    }

    @Override
    public final void describeTo(StringSink sb, PrintOptions opt) {
        sb.append("CustomerDetails{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fp = new FieldPrinter(sb, opt);
        // Fields are printed in the same order in which writeTo writes them.
        fp.printValue(this.rating, 1, "rating");
        fp.printValue(this.newbie, 3, "newbie");
        fp.printString(4, "fullName", this.fullName);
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
