/*
 * Pairs a long time with an EntityId as a message of id 8, and gives it value equality and an
 * ordering. writeTo requires both fields and writes time at 2, then unique at 3; readField reads
 * them back. equals and hashCode both use time and unique, so equal instances hash alike, and
 * compareTo orders by time first and unique second. appendFields prints each field by asking the
 * options for its status rather than using a FieldPrinter.
 */
package messages;

import app.api.ApiUtils;
import encoding.MessageWriter;
import app.log.BaseLogger;
import printing.FieldStatus;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import java.io.IOException;

public final class TimePUID implements Message, Comparable {

    public Long time;
    public EntityId unique;

    public TimePUID() {
    }

    /**
     * Arguments arrive as unique then time, the reverse of the field order.
     */
    public TimePUID(EntityId unique, Long time) {
        this.time = time;
        this.unique = unique;
    }

    @Override
    public final int getId() {
        return 8;
    }

    @Override
    public final boolean isValid() {
        return time != null && unique != null;
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean writeHeader, Class<?> extendClassScheme) throws IOException {
        if (extendClassScheme != null && !extendClassScheme.equals(TimePUID.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(TimePUID.class, " does not extends ", extendClassScheme));
        }

        output.writeHeader(1, 8);

        Class<?> _classScheme = (extendClassScheme == null || extendClassScheme.equals(TimePUID.class)) ? null : extendClassScheme;
        if (_classScheme == null) {
            if (time == null) throw new RequiredFieldException("TimePUID", "time");
            output.writeLong(2, time);

            if (unique == null) throw new RequiredFieldException("TimePUID", "unique");
            output.writeMessage(3, writeHeader, writeHeader ? EntityId.class : null, unique);

        }
    }

    @Override
    public final boolean readField(
            MessageReader input, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                time = input.readLong();
                return true;
            }
            case 3: {
                unique = (EntityId) input.readMessage(extensionRegistry);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0; for example time 2 and unique null give 31 * 2 + 0 = 62.
        int result = time != null ? time.hashCode() : 0;
        result = 31 * result + (unique != null ? unique.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof TimePUID)) return false;

        TimePUID timePUID = (TimePUID) o;

        // Objects.equals treats two null times, or two null uniques, as equal.
        if (!java.util.Objects.equals(time, timePUID.time)) return false;
        if (!java.util.Objects.equals(unique, timePUID.unique)) return false;

        return true;
    }

    @Override
    public final int compareTo(Object that) {
        // Requires a TimePUID with non-null time on both sides: another type throws
        // ClassCastException and a null time throws NullPointerException. For example times 5 and
        // 7 give a negative result, while equal times fall through to unique.compare.
        TimePUID o = (TimePUID) that;
        int puidCompare = time.compareTo(o.time);
        if (puidCompare == 0) {
            puidCompare = unique.compare(o.unique);
        }
        return puidCompare;
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions options) {
        target.append("TimePUID{");
        if (options.isTooDeep()) {
            target.append("..}");
            return;
        }
        // A field whose status is empty is skipped entirely; a too-deep status prints "{..}" in
        // place of the value.
        FieldStatus _time_status = options.fieldStatus(2);
        if (!_time_status.isEmpty()) {
            target.append("time=");
            if (_time_status.isTooDeep()) {
                target.append("{..}");
            } else {
                target.appendValue(time);
            }
        }
        FieldStatus _unique_status = options.fieldStatus(3);
        if (!_unique_status.isEmpty()) {
            target.append(", unique=");
            if (_unique_status.isTooDeep()) {
                target.append("{..}");
            } else {
                // unique prints its own fields into the same sink, using a child status derived
                // from this field's status.
                unique.appendFields(target, _unique_status.child(5));
            }
        }
        target.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink target) {
        MessageUtil.writeUnknownFields(this, target);
        return target;
    }

    @Override
    public final void mergeFrom(MessageReader source, ExtensionRegistry extensionRegistry)
            throws IOException {
        MessageUtil.mergeFrom(this, source, extensionRegistry);
    }

    @Override
    public final String toString() {
        return BaseLogger.buildMessage(new ToStringSupplier(2, this));
    }

}
