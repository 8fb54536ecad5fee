/*
 * Describes one leg by a route string, a duration and a distance, as message type 688 with no
 * required fields. writeTo emits the id and then writes each field only when it differs from its
 * default: null for route and 0 for the two longs. mergeFrom reads keys 2 to 4 back, and
 * appendFields prints all three.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import text.StringSink;
import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class RouteLeg implements Message {
   /**
    * Primitive longs default to 0, so on a fresh instance an absent key and a written 0 look the
    * same.
    */
   public long distance;
   public String route;
   public long duration;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      if (type != null && !type.equals(RouteLeg.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(RouteLeg.class, " does not extends ", type));
      } else {
         writer.writeId(1, 688);
         if (type != null && type.equals(RouteLeg.class)) {
            type = null;
         }

         if (type == null) {
            // A null route omits key 2; an empty string is still written.
            if (this.route != null) {
               writer.writeString(2, this.route);
            }

            // A duration of exactly 0 is omitted; a negative value is still written.
            if (this.duration != 0L) {
               writer.writeLong(3, this.duration);
            }

            if (this.distance != 0L) {
               writer.writeLong(4, this.distance);
            }

         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         this.route = reader.readString();
         break;
      case 3:
         this.duration = reader.readLong();
         break;
      case 4:
         this.distance = reader.readLong();
         break;
      // Unknown keys return false and leave all three fields unchanged.
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 688;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("RouteLeg{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printString(2, "route", this.route);
         printer.printValue(this.duration, 3, "duration");
         printer.printValue(this.distance, 4, "distance");
         sink.append("}");
      }

   }

   @Override
   public final StringSink appendUnknownFields(StringSink sink) {
      MessageUtil.printTo(this, sink);
      return sink;
   }

   @Override
   public final void mergeUnknownFields(MessageReader reader, ExtensionRegistry registry) throws IOException {
      MessageUtil.readFrom(this, reader, registry);
   }

   @Override
   public final String toString() {
      PrinterConsumer printer = new PrinterConsumer(this, 28);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
