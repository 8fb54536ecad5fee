/*
 * Extends ResponseBase with a repeated list of Distance results under key 2, as message type 678.
 * writeTo writes the id and then calls writeFields, which has the base write its fields before the
 * list. readField claims key 2 and defers every other key to the base. appendFields prints the
 * base text and then the list.
 */
package messages;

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
import java.util.ArrayList;
import java.util.Iterator;

public final class DistanceMatrixResponse extends ResponseBase {
   public ArrayList<Distance> distances;

   @Override
   public final void writeFields(MessageWriter writer, boolean typed, Class type) throws IOException {
      // Treating this class as null makes both the base and the loop below write their fields; any
      // other non-null type leaves the list out.
      if (type != null && type.equals(DistanceMatrixResponse.class)) {
         type = null;
      }

      super.writeFields(writer, typed, type);
      if (type == null) {
         if (this.distances != null) {
            Iterator distanceIterator = this.distances.iterator();

            while(distanceIterator.hasNext()) {
               Distance distance = (Distance)distanceIterator.next();
               writer.writeMessage(2, typed, typed ? Distance.class : null, distance);
            }
         }

      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      // Other types go to the base writeTo instead of throwing.
      if (type != null && !type.equals(DistanceMatrixResponse.class)) {
         super.writeTo(writer, typed, type);
      } else {
         writer.writeId(1, 678);
         this.writeFields(writer, typed, type);
      }
   }

   @Override
   public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      if (fieldNumber != 2) {
         return super.readField(reader, registry, fieldNumber);
      } else {
         // The list is created on the first key-2 entry, and each later entry appends to it, so
         // wire order is kept.
         if (this.distances == null) {
            this.distances = new ArrayList();
         }

         this.distances.add((Distance)reader.readMessage(registry));
         return true;
      }
   }

   @Override
   public final int getId() {
      return 678;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("DistanceMatrixResponse{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         super.appendFields(sink, options);
         // The helper is given ", " as a separator and returns the FieldPrinter used for the
         // distances.
         FieldPrinter printer = ApiUtils.startFieldsWithSeparator(sink, ", ", sink, options);
         printer.printList(2, "distances", this.distances);
         sink.append("}");
      }

   }

   @Override
   public final String toString() {
      PrinterConsumer printer = new PrinterConsumer(this, 8);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
