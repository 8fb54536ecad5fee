/*
 * Holds a required latitude and longitude and moves them over the message stream as two doubles
 * under tags 1 and 2, with type id 1243. The coordinates are boxed Doubles so that null can mark
 * an unset value. isInitialized and write both treat a null coordinate as missing, while 0.0 is a
 * valid value and is written.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.MessageStrings;
import text.StringSink;

/**
 * geo span
 */
public final class ApiGeoSpan implements Message {

  public Double latitude;

  public Double longitude;

  @Override public final boolean isInitialized() {
    return (latitude != null) && (longitude != null);
  }

  @Override public final void write(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass != null) && !messageClass.equals(ApiGeoSpan.class)) { throw new RuntimeException(ApiUtils.mismatchMessage(ApiGeoSpan.class, " does not extends ", messageClass)); }
    output.writeTypeId(1, 1243);
    if ((messageClass == null) || messageClass.equals(ApiGeoSpan.class)) {
      messageClass = null;
    }
    if (messageClass == null) {
      // Latitude is checked and written before longitude is checked. A span missing only its
      // longitude therefore throws after the type id and latitude have gone to output.
      if (latitude == null) { throw new RequiredFieldException("ApiGeoSpan", "latitude"); }
      output.writeDouble(1, latitude);
      if (longitude == null) { throw new RequiredFieldException("ApiGeoSpan", "longitude"); }
      output.writeDouble(2, longitude);
    }
  }

  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 1: {
        // The double that is read is boxed on assignment, and a later tag-1 value replaces the
        // earlier one.
        latitude = input.readDouble();
        return true;
      }
      case 2: {
        longitude = input.readDouble();
        return true;
      }
    }
    return false;
  }

  @Override public final int getId() {
    return 1243;
  }

  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiGeoSpan{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      FieldPrinter printer = new FieldPrinter(output, options);
      // The asterisk on both names marks them as fields that write requires.
      printer.printValue(latitude, 1, "latitude*");
      printer.printValue(longitude, 2, "longitude*");
      output.append("}");
    }
  }

  @Override public final StringSink copyInto(StringSink output) {
    MessageUtil.copyInto(this, output);
    return output;
  }

  @Override public final void mergeFrom(MessageReader input, ExtensionRegistry extensionRegistry) throws IOException {
    MessageUtil.mergeFrom(this, input, extensionRegistry);
  }

  @Override public final String toString() {
    MessageConsumer consumer = new MessageConsumer(this, 26);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(consumer);
  }

}
