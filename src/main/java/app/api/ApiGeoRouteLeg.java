/*
 * Carries one leg of a route (summary text, duration and distance) over the message stream with
 * type id 1238, and prints it as text. All three fields are optional: write omits a null route and
 * zero numbers, readField sets whichever tags arrive, and isInitialized is always true.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import strings.MessageStrings;
import text.StringSink;

/**
 * route leg
 */
public final class ApiGeoRouteLeg implements Message {

  /**
   * route summary
   */
  public String route;

  /**
   * leg duration
   */
  public long duration;

  /**
   * leg distance
   */
  public long distance;

  @Override public final boolean isInitialized() {
    return true;
  }

  /**
   * Only null or this class is accepted as the target class. Anything else throws before the type
   * id is written.
   */
  @Override public final void write(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass != null) && !messageClass.equals(ApiGeoRouteLeg.class)) { throw new RuntimeException(ApiUtils.mismatchMessage(ApiGeoRouteLeg.class, " does not extends ", messageClass)); }
    output.writeTypeId(1, 1238);
    if ((messageClass == null) || messageClass.equals(ApiGeoRouteLeg.class)) {
      messageClass = null;
    }
    if (messageClass == null) {
      if (route != null) { output.writeString(1, route); }
      // Zero is the unset value for these longs, so 0 is skipped here and reads back as 0 from the
      // field default.
      if (duration != 0L) { output.writeLong(2, duration); }
      if (distance != 0L) { output.writeLong(3, distance); }
    }
  }

  /**
   * Tags 1 to 3 overwrite the matching field. Other tags return false and leave the object
   * unchanged.
   */
  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 1: {
        route = input.readString();
        return true;
      }
      case 2: {
        duration = input.readLong();
        return true;
      }
      case 3: {
        distance = input.readLong();
        return true;
      }
    }
    return false;
  }

  @Override public final int getId() {
    return 1238;
  }

  /**
   * Collapsed options print only "ApiGeoRouteLeg{..}". Otherwise the three fields follow in tag
   * order without asterisks, since none of them is required.
   */
  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiGeoRouteLeg{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      FieldPrinter printer = new FieldPrinter(output, options);
      printer.printString(1, "route", route);
      printer.printValue(duration, 2, "duration");
      printer.printValue(distance, 3, "distance");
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
    MessageConsumer consumer = new MessageConsumer(this, 25);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(consumer);
  }

}
