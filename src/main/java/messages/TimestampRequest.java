/*
 * Models a request with type id 51 carrying two required strings, date and timeZone. writeTo
 * writes the type id and then both strings as fields 2 and 3, throwing RequiredFieldException for
 * the first one that is missing. mergeFrom fills the strings one field number at a time.
 * appendFields prints them, with asterisks marking both as required. The strings are passed
 * through as given, with no format check here.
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

public final class TimestampRequest implements Message {
    public String date;
    public String timeZone;

    @Override
    public int getId() {
        return 51;
    }

    @Override
    public boolean isInitialized() {
        return this.date != null && this.timeZone != null;
    }

    @Override
    public void writeTo(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        // Only null or this class is allowed as the expected type, so the branch below always runs
        // once this check passes.
        if ($typeExpected != null && !$typeExpected.equals(TimestampRequest.class))
            throw new RuntimeException(ApiUtils.mismatchMessage(TimestampRequest.class, " does not extends ", $typeExpected));
        $writer.writeTypeId(1, 51);
        if ($typeExpected == null || $typeExpected.equals(TimestampRequest.class)) {
            // date is written before timeZone is checked, so a missing timeZone throws after field
            // 2 has reached the writer.
            if (this.date == null) {
                throw new RequiredFieldException("TimestampRequest", "date");
            }
            $writer.writeString(2, this.date);
            if (this.timeZone == null) {
                throw new RequiredFieldException("TimestampRequest", "timeZone");
            }
            $writer.writeString(3, this.timeZone);
        }
    }

    @Override
    public boolean mergeFrom(MessageReader $reader, ExtensionRegistry $registry, int $n) throws IOException {
        // Numbers other than 2 and 3 return false and leave the object as it is. A repeated field
        // keeps its last value.
        switch ($n) {
            case 2: this.date = $reader.readString();
                break;
            case 3: this.timeZone = $reader.readString();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void appendFields(StringSink $sb, PrintOptions $poptions) {
        $sb.append("TimestampRequest{");
        String $end;
        if ($poptions.isCollapsed()) {
            $end = "..}";
        } else {
            FieldPrinter $ff = new FieldPrinter($sb,$poptions);
            $ff.appendString(1 + 1,"date*",this.date);
            $ff.appendString(1 + 2,"timeZone*",this.timeZone);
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
        return BaseLogger.buildMessage(new PrintDumper(1 + 4,this));
    }
}
