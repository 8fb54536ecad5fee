/*
 * Holds a route summary, a duration, a distance, an ordered list of legs and a travel mode, and
 * carries them over the message stream with type id 1237. Every field is optional. write skips
 * each field still at its default (null or 0), and readField restores the fields by tag, appending
 * legs one by one as repeated tag-4 entries arrive. Since nothing is required, isInitialized is
 * always true.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;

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
 * geo route
 */
public final class ApiGeoRoute implements Message {

  /**
   * route summary
   */
  public String route;

  /**
   * route duration
   */
  public long duration;

  /**
   * route distance
   */
  public long distance;

  /**
   * route legs
   */
  public ArrayList<ApiGeoRouteLeg> routeLegs;

  /**
   * travelling mode
   */
  public TravelMode travelMode;

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final void write(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass != null) && !messageClass.equals(ApiGeoRoute.class)) { throw new RuntimeException(ApiUtils.mismatchMessage(ApiGeoRoute.class, " does not extends ", messageClass)); }
    output.writeTypeId(1, 1237);
    if ((messageClass == null) || messageClass.equals(ApiGeoRoute.class)) {
      messageClass = null;
    }
    if (messageClass == null) {
      if (route != null) { output.writeString(1, route); }
      // A zero duration or distance is not written, so on reading it stays at the default 0 and
      // comes back unchanged.
      if (duration != 0L) { output.writeLong(2, duration); }
      if (distance != 0L) { output.writeLong(3, distance); }
      if (routeLegs != null) {
        // Each leg is written as its own tag-4 entry in list order, with its class passed only
        // when hasType is set. An empty list writes nothing, so it reads back as a null list.
        for (ApiGeoRouteLeg v: routeLegs) {
          output.writeMessage(4, hasType, hasType ? ApiGeoRouteLeg.class : null, v);
        }
      }
      if (travelMode != null) { output.writeEnum(5, travelMode.code); }
    }
  }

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
      case 4: {
        // The list is created on the first leg, so repeated tag-4 entries accumulate in order.
        // Reading into an object that already has legs appends to them rather than replacing them.
        if (routeLegs == null) {
          routeLegs = new ArrayList<ApiGeoRouteLeg>();
        }
        // The cast throws ClassCastException if the nested message at this tag is not an
        // ApiGeoRouteLeg.
        routeLegs.add((ApiGeoRouteLeg)input.readMessage(extensionRegistry));
        return true;
      }
      case 5: {
        // Integers 1 through 7 map to travel modes. Any other integer still counts as handled and
        // leaves travelMode null instead of failing the read.
        switch (input.readInt()) {
          case 1: {
            travelMode = TravelMode.DRIVING;
            return true;
          }
          case 2: {
            travelMode = TravelMode.BICYCLING;
            return true;
          }
          case 3: {
            travelMode = TravelMode.FLYING;
            return true;
          }
          case 4: {
            travelMode = TravelMode.SAILING;
            return true;
          }
          case 5: {
            travelMode = TravelMode.WALKING;
            return true;
          }
          case 6: {
            travelMode = TravelMode.TRANSIT;
            return true;
          }
          case 7: {
            travelMode = TravelMode.DIRECT;
            return true;
          }
          default: {
            travelMode = null;
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override public final int getId() {
    return 1237;
  }

  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiGeoRoute{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      FieldPrinter printer = new FieldPrinter(output, options);
      printer.printString(1, "route", route);
      printer.printValue(duration, 2, "duration");
      printer.printValue(distance, 3, "distance");
      printer.printList(4, "routeLegs", routeLegs);
      printer.printValue(travelMode, 5, "travelMode");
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
    MessageConsumer consumer = new MessageConsumer(this, 24);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(consumer);
  }

}
