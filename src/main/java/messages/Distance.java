/*
 * Represents a message with type id 27 (0x1b) made of two required longs, duration and distance.
 * writeTo writes the type id as field 1 and then fields 2 and 3. mergeFrom sets one field per
 * incoming field number, and appendFields prints both. isInitialized is true exactly when
 * writeTo's required checks would pass.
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

public final class Distance implements Message {
    /**
     * Boxed so that an unset value is null rather than 0. A duration of 0 is still written.
     */
    public Long duration;
    public Long distance;

    @Override
    public int getId() {
        return 27;
    }

    @Override
    public boolean isInitialized() {
        return this.duration != null && this.distance != null;
    }

    @Override
    public void writeTo(MessageWriter $writer, boolean withType, Class $typeExpected) throws IOException {
        // Rejects any expected type other than this class, so the branch below always runs once
        // this check passes.
        if ($typeExpected != null && !$typeExpected.equals(Distance.class))
            throw new RuntimeException(ApiUtils.mismatchMessage(Distance.class, " does not extends ", $typeExpected));
        $writer.writeTypeId(1, 0x1b);
        if ($typeExpected == null || $typeExpected.equals(Distance.class)) {
            // duration is checked and written before distance is checked, so a missing distance
            // throws after field 2 has been written.
            if (this.duration == null) {
                throw new RequiredFieldException("Distance", "duration");
            }
            $writer.writeLong(2, this.duration);
            if (this.distance == null) {
                throw new RequiredFieldException("Distance", "distance");
            }
            $writer.writeLong(3, this.distance);
        }
    }

    @Override
    public boolean mergeFrom(MessageReader $reader, ExtensionRegistry $registry, int $n) throws IOException {
        // Unknown field numbers return false and change nothing. A repeated field overwrites the
        // earlier value.
        switch ($n) {
            case 2: this.duration = $reader.readLong();
                break;
            case 3: this.distance = $reader.readLong();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void appendFields(StringSink $sb, PrintOptions $poptions) {
        $sb.append("Distance{");
        String $end;
        if ($poptions.isCollapsed()) {
            $end = "..}";
        } else {
            FieldPrinter $ff = new FieldPrinter($sb,$poptions);
            $ff.appendValue(this.duration,1 + 1,"duration*");
            $ff.appendValue(this.distance,1 + 2,"distance*");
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
        return BaseLogger.buildMessage(new PrinterConsumer(this,1 + 20));
    }
}
