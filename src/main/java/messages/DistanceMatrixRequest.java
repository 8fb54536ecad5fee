/*
 * Holds a query made of repeated origin and destination points, optional lists of places for each
 * side, a required departure time and traffic model, an optional travel mode and a list of things
 * to avoid. writeTo emits type id 677 and then writes each field under its key, with lists written
 * element by element. mergeFrom adds one element per repeated key and maps enum codes back to
 * constants. appendFields prints the same fields and marks the two required ones with an asterisk.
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
import java.util.ArrayList;
import java.util.Iterator;

public final class DistanceMatrixRequest implements Message {
   public Long departureTime;
   public ArrayList<AvoidType> avoid;
   public TravelMode travelMode;
   /**
    * Each element becomes its own key-2 entry; a null list and an empty list both write nothing.
    */
   public ArrayList<PointMessage> origins;
   public ArrayList<PointMessage> destinations;
   public ArrayList<Place> originPlaces;
   public ArrayList<Place> destinationPlaces;
   /**
    * Written and read under key 5 as code 0, 1 or 2; any other code read back leaves this null.
    */
   public AccuracyLevel trafficModel;

   @Override
   public final boolean isInitialized() {
      return this.departureTime != null && this.trafficModel != null;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      if (type != null && !type.equals(DistanceMatrixRequest.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(DistanceMatrixRequest.class, " does not extends ", type));
      } else {
         // The id goes out first, so a missing required field throws only after the id is already
         // in the writer.
         writer.writeId(1, 677);
         if (type != null && type.equals(DistanceMatrixRequest.class)) {
            type = null;
         }

         if (type == null) {
            // The point lists are written before the required-field checks, so a null
            // departureTime throws only after every origin and destination has been written.
            if (this.origins != null) {
               Iterator originIterator = this.origins.iterator();

               while(originIterator.hasNext()) {
                  PointMessage origin = (PointMessage)originIterator.next();
                  // With typed set, PointMessage is passed as the expected element type; otherwise
                  // null is passed.
                  writer.writeMessage(2, typed, typed ? PointMessage.class : null, origin);
               }
            }

            if (this.destinations != null) {
               Iterator destinationIterator = this.destinations.iterator();

               while(destinationIterator.hasNext()) {
                  PointMessage destination = (PointMessage)destinationIterator.next();
                  writer.writeMessage(3, typed, typed ? PointMessage.class : null, destination);
               }
            }

            if (this.departureTime == null) {
               throw new RequiredFieldException("DistanceMatrixRequest", "departureTime");
            } else {
               writer.writeLong(4, this.departureTime);
               if (this.trafficModel == null) {
                  throw new RequiredFieldException("DistanceMatrixRequest", "trafficModel");
               } else {
                  // The traffic model goes out as its code field, and mergeFrom maps only codes 0
                  // to 2 back to a constant.
                  writer.writeEnum(5, this.trafficModel.code);
                  // travelMode is optional: when it is null, key 6 is omitted entirely.
                  if (this.travelMode != null) {
                     writer.writeEnum(6, this.travelMode.code);
                  }

                  if (this.originPlaces != null) {
                     Iterator originPlaceIterator = this.originPlaces.iterator();

                     while(originPlaceIterator.hasNext()) {
                        Place originPlace = (Place)originPlaceIterator.next();
                        writer.writeMessage(7, typed, typed ? Place.class : null, originPlace);
                     }
                  }

                  if (this.destinationPlaces != null) {
                     Iterator destinationPlaceIterator = this.destinationPlaces.iterator();

                     while(destinationPlaceIterator.hasNext()) {
                        Place destinationPlace = (Place)destinationPlaceIterator.next();
                        writer.writeMessage(8, typed, typed ? Place.class : null, destinationPlace);
                     }
                  }

                  if (this.avoid != null) {
                     Iterator avoidIterator = this.avoid.iterator();

                     while(avoidIterator.hasNext()) {
                        AvoidType avoidType = (AvoidType)avoidIterator.next();
                        if (avoidType != null) {
                           writer.writeEnum(9, avoidType.code);
                        }
                     }
                  }

               }
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         if (this.origins == null) {
            this.origins = new ArrayList();
         }

         // Each key-2 entry read appends one point, and the list is created on first use, so
         // repeated entries accumulate in wire order.
         this.origins.add((PointMessage)reader.readMessage(registry));
         break;
      case 3:
         if (this.destinations == null) {
            this.destinations = new ArrayList();
         }

         this.destinations.add((PointMessage)reader.readMessage(registry));
         break;
      case 4:
         this.departureTime = reader.readLong();
         break;
      case 5:
         // The code maps to a constant through an index: 0 gives BEST_GUESS, 1 PESSIMISTIC, 2
         // OPTIMISTIC. A code of 7 leaves the index at -1, matches neither switch and sets
         // trafficModel to null, which then fails isInitialized.
         int modelCode = reader.readInt();
         AccuracyLevel model = null;
         byte modelIndex = -1;
         switch(modelCode) {
         case 0:
            modelIndex = 0;
            break;
         case 1:
            modelIndex = 1;
            break;
         case 2:
            modelIndex = 2;
         }

         switch(modelIndex) {
         case 0:
            model = AccuracyLevel.BEST_GUESS;
            break;
         case 1:
            model = AccuracyLevel.PESSIMISTIC;
            break;
         case 2:
            model = AccuracyLevel.OPTIMISTIC;
         }

         this.trafficModel = model;
         break;
      case 6:
         // Decoding is left to TravelMode.fromCode, and its result is stored without a check.
         this.travelMode = TravelMode.fromCode(reader.readInt());
         break;
      case 7:
         if (this.originPlaces == null) {
            this.originPlaces = new ArrayList();
         }

         this.originPlaces.add((Place)reader.readMessage(registry));
         break;
      case 8:
         if (this.destinationPlaces == null) {
            this.destinationPlaces = new ArrayList();
         }

         this.destinationPlaces.add((Place)reader.readMessage(registry));
         break;
      case 9:
         if (this.avoid == null) {
            this.avoid = new ArrayList();
         }

         ArrayList avoidList = this.avoid;
         // Avoid codes start at 1: 1 maps to TOLLS, 2 to HIGHWAYS and 3 to FERRIES. A code of 0
         // leaves the index at -1, so null is added.
         int avoidCode = reader.readInt();
         AvoidType avoidType = null;
         byte avoidIndex = -1;
         switch(avoidCode) {
         case 1:
            avoidIndex = 0;
            break;
         case 2:
            avoidIndex = 1;
            break;
         case 3:
            avoidIndex = 2;
         }

         switch(avoidIndex) {
         case 0:
            avoidType = AvoidType.TOLLS;
            break;
         case 1:
            avoidType = AvoidType.HIGHWAYS;
            break;
         case 2:
            avoidType = AvoidType.FERRIES;
         }

         // unknown codes are kept as null entries and skipped when writing
         avoidList.add(avoidType);
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 677;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("DistanceMatrixRequest{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printList(2, "origins", this.origins);
         printer.printList(3, "destinations", this.destinations);
         printer.printValue(this.departureTime, 4, "departureTime*");
         printer.printValue(this.trafficModel, 5, "trafficModel*");
         printer.printValue(this.travelMode, 6, "travelMode");
         printer.printList(7, "originPlaces", this.originPlaces);
         printer.printList(8, "destinationPlaces", this.destinationPlaces);
         // The avoid list goes through printEnumList, while the message lists use printList.
         printer.printEnumList(9, "avoid", this.avoid);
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
      PrinterConsumer printer = new PrinterConsumer(this, 7);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
