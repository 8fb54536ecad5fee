/*
 * Describes a route request, type id 675. It holds optional waypoints and places, a required
 * departure time and traffic model, an optional travel mode and a list of things to avoid. writeTo
 * checks the two required fields and writes each list element as its own repeated field. mergeFrom
 * reverses that one tag at a time, building lists lazily.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import text.StringSink;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DirectionsRequest implements Message {
   public ArrayList<PointMessage> waypoints;
   public Long departureTime;
   public AccuracyLevel trafficModel;
   public TravelMode travelMode;
   public List<Place> wayPlaces;
   public ArrayList<AvoidType> avoid;

   public DirectionsRequest() {
   }

   /**
    * Defaults the traffic model to BEST_GUESS, so a fresh instance passes isInitialized whenever
    * the time passed in is non-null.
    */
   public DirectionsRequest(Long departureTime) {
      AccuracyLevel level = AccuracyLevel.BEST_GUESS;
      this.departureTime = departureTime;
      this.trafficModel = level;
   }

   @Override
   public final boolean isInitialized() {
      return this.departureTime != null && this.trafficModel != null;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.DirectionsRequest.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(messages.DirectionsRequest.class, " does not extends ", baseClass));
      } else {
         out.writeId(1, 675);
         // Always true here, since the else branch only runs for a null or matching base class.
         if ((baseClass != null && baseClass.equals(messages.DirectionsRequest.class) ? null : baseClass) == null) {
            if (this.waypoints != null) {
               for (PointMessage element : this.waypoints) {
                  // When sub is set, each element is written with PointMessage as its base class;
                  // otherwise no base class is passed.
                  out.writeMessage(2, sub, sub ? PointMessage.class : null, element);
               }
            }
            // Waypoints come before this check, so a missing departure time throws after field 2
            // may already be written.
            if (this.departureTime == null) {
               throw new RequiredFieldException("DirectionsRequest", "departureTime");
            }
            out.writeLong(3, this.departureTime);
            if (this.trafficModel == null) {
               throw new RequiredFieldException("DirectionsRequest", "trafficModel");
            }
            out.writeInt(4, this.trafficModel.code);
            if (this.travelMode != null) {
               out.writeInt(5, this.travelMode.code);
            }
            if (this.wayPlaces != null) {
               for (Place element : this.wayPlaces) {
                  out.writeMessage(6, sub, sub ? Place.class : null, element);
               }
            }
            if (this.avoid != null) {
               for (AvoidType element : this.avoid) {
                  // Null entries, which mergeFrom stores for unknown codes, are skipped. For
                  // example, a list read from codes 1, 9, 3 holds TOLLS, null, FERRIES and is
                  // written back as 1 and 3.
                  if (element != null) {
                     out.writeInt(7, element.code);
                  }
               }
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // Lists are created on first use, so they stay null when the tag never appears, and
            // repeated reads into the same object append rather than replace.
            if (this.waypoints == null) {
               this.waypoints = new ArrayList();
            }

            this.waypoints.add((PointMessage) in.readMessage(registry));
            return true;
         case 3:
            this.departureTime = in.readLong();
            return true;
         case 4:
            // Codes 0 to 2 map to BEST_GUESS, PESSIMISTIC and OPTIMISTIC; any other code leaves
            // trafficModel null, so isInitialized fails and writeTo throws.
            switch (in.readInt()) {
               case 0:
                  this.trafficModel = AccuracyLevel.BEST_GUESS;
                  return true;
               case 1:
                  this.trafficModel = AccuracyLevel.PESSIMISTIC;
                  return true;
               case 2:
                  this.trafficModel = AccuracyLevel.OPTIMISTIC;
                  return true;
               default:
                  this.trafficModel = null;
                  return true;
            }
         case 5:
            // Unlike trafficModel, this code is decoded by TravelMode.fromCode instead of an
            // inline switch.
            this.travelMode = TravelMode.fromCode(in.readInt());
            return true;
         case 6:
            if (this.wayPlaces == null) {
               this.wayPlaces = new ArrayList();
            }

            this.wayPlaces.add((Place) in.readMessage(registry));
            return true;
         case 7:
            if (this.avoid == null) {
               this.avoid = new ArrayList();
            }

            AvoidType avoidType;
            switch (in.readInt()) {
               case 1:
                  avoidType = AvoidType.TOLLS;
                  break;
               case 2:
                  avoidType = AvoidType.HIGHWAYS;
                  break;
               case 3:
                  avoidType = AvoidType.FERRIES;
                  break;
               default:
                  avoidType = null;
            }

            // The null for an unknown code is still added, keeping one entry per field read.
            this.avoid.add(avoidType);
            return true;
         default:
            return false;
      }
   }

   @Override
   public final int getId() {
      return 675;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("DirectionsRequest{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         printer.printList(2, "waypoints", this.waypoints);
         printer.printValue(this.departureTime, 3, "departureTime*");
         printer.printValue(this.trafficModel, 4, "trafficModel*");
         printer.printValue(this.travelMode, 5, "travelMode");
         printer.printList(6, "wayPlaces", this.wayPlaces);
         // avoid goes through printEnumList, unlike the message lists, which are printed with
         // printList.
         printer.printEnumList(7, "avoid", this.avoid);
         out.append("}");
      }
   }

   @Override
   public final StringSink appendUnknownFields(StringSink sb) {
      MessageUtil.printTo(this, sb);
      return sb;
   }

   @Override
   public final void mergeUnknownFields(MessageReader in, ExtensionRegistry registry) throws IOException {
      MessageUtil.readFrom(this, in, registry);
   }

   @Override
   public final String toString() {
      int flags = 5;
      PrinterConsumer consumer = new PrinterConsumer(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
