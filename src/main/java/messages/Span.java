/*
 * Holds a required pair of doubles, latitude and longitude, as message type 21. After the id,
 * writeTo writes latitude under key 2 and longitude under key 3, throwing RequiredFieldException
 * for whichever is null first. mergeFrom reads the same keys back. The two-argument constructor
 * sets both values, while the empty one leaves them null, so isInitialized stays false until both
 * are assigned.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import text.StringSink;
import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class Span implements Message {
   /**
    * Boxed so that null can mark a value as not set; a 0.0 coordinate is still written.
    */
   public Double longitude;
   public Double latitude;

   @Override
   public final boolean isInitialized() {
      return this.latitude != null && this.longitude != null;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      if (type != null && !type.equals(Span.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(Span.class, " does not extends ", type));
      } else {
         writer.writeId(1, 21);
         if (type != null && type.equals(Span.class)) {
            type = null;
         }

         if (type == null) {
            // latitude is checked before longitude, so when both are null the exception names
            // latitude, and when only longitude is null latitude has already been written.
            if (this.latitude == null) {
               throw new RequiredFieldException("Span", "latitude");
            } else {
               writer.writeDouble(2, this.latitude);
               if (this.longitude == null) {
                  throw new RequiredFieldException("Span", "longitude");
               } else {
                  writer.writeDouble(3, this.longitude);
               }
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         this.latitude = reader.readDouble();
         break;
      case 3:
         this.longitude = reader.readDouble();
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 21;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("Span{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printValue(this.latitude, 2, "latitude*");
         printer.printValue(this.longitude, 3, "longitude*");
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
      PrinterConsumer printer = new PrinterConsumer(this, 29);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }

   /**
    * Takes latitude first and then longitude, the reverse of the order the fields are declared in.
    */
   public Span(Double latitude, Double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }

   public Span() {
   }
}
