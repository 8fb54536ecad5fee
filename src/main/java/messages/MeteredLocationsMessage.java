/*
 * Wraps a list of Location messages as type 32 with no required fields, so isInitialized is always
 * true. writeTo emits the id and then one key-2 entry per location, in list order. mergeFrom
 * appends one location for each key-2 entry it reads and creates the list on first use. Other key
 * numbers are refused, and appendFields prints the list.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MeteredLocationsMessage implements Message {
   /**
    * Declared as a List, but mergeFrom fills it with an ArrayList; a null list and an empty list
    * both write no entries.
    */
   public List<Location> locations;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      // Only null or this class is accepted; any other type throws with a mismatch message before
      // anything is written.
      if (type != null && !type.equals(MeteredLocationsMessage.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(MeteredLocationsMessage.class, " does not extends ", type));
      } else {
         writer.writeId(1, 32);
         // Other non-null values threw above, so after this step type is always null.
         if (type != null && type.equals(MeteredLocationsMessage.class)) {
            type = null;
         }

         if (type == null) {
            if (this.locations != null) {
               Iterator locationIterator = this.locations.iterator();

               while(locationIterator.hasNext()) {
                  Location location = (Location)locationIterator.next();
                  // With typed set, Location is passed as the expected type; otherwise null is
                  // passed.
                  writer.writeMessage(2, typed, typed ? Location.class : null, location);
               }
            }

         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      // Only key 2 is claimed; false signals that the key is not one of this message's.
      if (fieldNumber != 2) {
         return false;
      } else {
         if (this.locations == null) {
            this.locations = new ArrayList();
         }

         this.locations.add((Location)reader.readMessage(registry));
         return true;
      }
   }

   @Override
   public final int getId() {
      return 32;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("MeteredLocationsMessage{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printList(2, "locations", this.locations);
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
      PrintableLoginRequest printer = new PrintableLoginRequest(this, 18);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
