/*
 * TimeZoneResponse extends ResponseBase with a time zone id and an offset. writeTo writes type id
 * 668 for its own type or a null request and passes any other requested type to the base class.
 * writeFields writes the base fields first, then fields 2 and 3. readField handles fields 2 and 3
 * and hands every other number to the base. appendFields prints the base fields before its own.
 */
package messages;

import protocol.MessageReader;
import protocol.MessageUtil;
import java.io.IOException;
import registry.ExtensionRegistry;
import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import encoding.MessageWriter;
import text.StringSink;

public final class TimeZoneResponse extends ResponseBase {
  public String timeZoneId;
  /**
   * As a primitive, this defaults to 0. A 0 offset is never written, so after a round trip it
   * cannot be told apart from an absent one.
   */
  public long timezoneOffset;

  @Override
  public final void writeFields(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    // Only this class is normalised to null. Any other class is passed to the base unchanged and
    // makes this method return after the base fields, without writing fields 2 and 3.
    if (requiredType != null && requiredType.equals(TimeZoneResponse.class)) {
      requiredType = null;
    }
    super.writeFields(messageWriter, inSpecifiedField, requiredType);
    if (requiredType != null) {
      return;
    }

    // writing field 2
    String str = timeZoneId;
    if (str != null) {
      messageWriter.writeString(2, str);
    }

    // writing field 3
    long j = timezoneOffset;
    // Zero is skipped; see the note on the field.
    if (j != 0) {
      messageWriter.writeInt64(3, j);
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void writeTo(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    if (requiredType == null || requiredType.equals(TimeZoneResponse.class)) {
      messageWriter.writeInt32(1, 668);
      writeFields(messageWriter, inSpecifiedField, requiredType);
      return;
    }
    // Any other requested type is left entirely to the base class writeTo, and the 668 id is not
    // written here.
    super.writeTo(messageWriter, inSpecifiedField, requiredType);
  }

  @Override
  public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
    if (fieldNumber != 2) {
      if (fieldNumber != 3) {
        // Field numbers other than 2 and 3 fall through to ResponseBase, which decides whether
        // they are handled.
        return super.readField(messageReader, extensionRegistry, fieldNumber);
      }
      timezoneOffset = messageReader.readInt64();
    } else {
      timeZoneId = messageReader.readString();
    }
    return true;
  }

  @Override
  public final int getId() {
    return 668;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions printOptions) {
    String str;
    sink.append("TimeZoneResponse{");
    if (printOptions.isCompact()) {
      str = "..}";
    } else {
      super.appendFields(sink, printOptions);
      // The base fields are printed first. The printer for this class's own fields is then
      // obtained with ", " as the separator.
      FieldPrinter startFieldsWithSeparator = ApiUtils.startFieldsWithSeparator(sink, ", ", sink, printOptions);
      startFieldsWithSeparator.printString(2, "timeZoneId", timeZoneId);
      startFieldsWithSeparator.printValue(timezoneOffset, 3, "timezoneOffset");
      str = "}";
    }
    sink.append(str);
  }

  @Override
  public final String toString() {
    PrintDumper dumper = new PrintDumper(4, this);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(dumper);
  }
}
