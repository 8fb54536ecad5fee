/*
 * Represents one trip price estimate: a cost, a cost type, accepted payment method types, a tariff
 * id, a route index and a price multiplier. It serializes under type id 1248, and every field
 * except paymentMethodTypes is required. writeTo checks the class, writes the id and then each
 * field in tag order 1 to 6. readField rebuilds the fields one tag at a time, and appendFields
 * produces the text that toString formats.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import registry.ExtensionRegistry;
import printing.PrintOptions;
import messages.EntityId;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import strings.TextFormatter;
import text.StringSink;
import encoding.MessageWriter;

public final class ApiTripEstimation implements Message {
   public Money cost;
   public PriceEstimateType costType;
   /**
    * Raw list whose elements writeTo casts to PaymentMethodType and readField fills through
    * PaymentMethodType.fromCode.
    */
   public ArrayList paymentMethodTypes;
   public EntityId tariffId;
   public Integer routeIndex;
   public Double priceMultiplier;

   public ApiTripEstimation() {
   }

   @Override
   public final boolean isInitialized() {
      return this.cost != null && this.costType != null && this.tariffId != null && this.routeIndex != null && this.priceMultiplier != null;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
      // The class is final, so any other lastKnownClass is rejected rather than passed on.
      if (lastKnownClass != null && !lastKnownClass.equals(ApiTripEstimation.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(ApiTripEstimation.class, " does not extends ", lastKnownClass));
      } else {
         out.writeInt(1, 1248);
         // Passing this class itself is treated like null, so the fields are written.
         if (lastKnownClass != null && lastKnownClass.equals(ApiTripEstimation.class)) {
            lastKnownClass = null;
         }

         if (lastKnownClass == null) {
            if (this.cost == null) {
               throw new RequiredFieldException("ApiTripEstimation", "cost");
            }

            out.writeMessage(1, includeClass, includeClass ? Money.class : null, this.cost);
            if (this.costType == null) {
               throw new RequiredFieldException("ApiTripEstimation", "costType");
            }

            out.writeEnum(2, this.costType.code);
            // Null entries are skipped, so a list of three with one null writes two tag 3 entries.
            if (this.paymentMethodTypes != null) {
               Iterator i$ = this.paymentMethodTypes.iterator();

               while(i$.hasNext()) {
                  Object value = i$.next();
                  if (value != null) {
                     out.writeEnum(3, ((PaymentMethodType)value).code);
                  }
               }
            }

            // tariffId is checked only after tags 1 to 3 are out, so a missing id throws with
            // those already written.
            if (this.tariffId == null) {
               throw new RequiredFieldException("ApiTripEstimation", "tariffId");
            }

            out.writeMessage(4, includeClass, includeClass ? EntityId.class : null, this.tariffId);
            if (this.routeIndex == null) {
               throw new RequiredFieldException("ApiTripEstimation", "routeIndex");
            }

            out.writeInt(5, this.routeIndex);
            if (this.priceMultiplier == null) {
               throw new RequiredFieldException("ApiTripEstimation", "priceMultiplier");
            }

            out.writeDouble(6, this.priceMultiplier);
         }

      }
   }

   @Override
   public final boolean readField(MessageReader in, ExtensionRegistry extensions, int fieldTag) throws IOException {
      switch(fieldTag) {
      case 1:
         this.cost = (Money)in.readMessage(extensions);
         return true;
      case 2:
         PriceEstimateType value = null;
         // Codes 0, 1 and 2 map to the three estimate types. Any other code leaves costType null
         // and the message uninitialized.
         switch(in.readInt()) {
         case 0:
            value = PriceEstimateType.MINIMUM;
            break;
         case 1:
            value = PriceEstimateType.ESTIMATED;
            break;
         case 2:
            value = PriceEstimateType.FIXED_ESTIMATED;
         }

         this.costType = value;
         return true;
      case 3:
         // Each tag 3 appends one element, so repeated entries rebuild the list in stream order.
         if (this.paymentMethodTypes == null) {
            this.paymentMethodTypes = new ArrayList();
         }

         this.paymentMethodTypes.add(PaymentMethodType.fromCode(in.readInt()));
         return true;
      case 4:
         this.tariffId = (EntityId)in.readMessage(extensions);
         return true;
      case 5:
         this.routeIndex = in.readInt();
         return true;
      case 6:
         this.priceMultiplier = in.readDouble();
         return true;
      // Unknown tags return false so the caller can deal with them.
      default:
         return false;
      }
   }

   @Override
   public final int getId() {
      return 1248;
   }

   @Override
   public final void appendFields(StringSink sb, PrintOptions options) {
      sb.append("ApiTripEstimation{");
      if (options.isTruncated()) {
         sb.append("..}");
      } else {
         FieldPrinter fieldPrinter = new FieldPrinter(sb, options);
         fieldPrinter.printMessage(1, "cost*", this.cost);
         fieldPrinter.printValue(this.costType, 2, "costType*");
         fieldPrinter.printEnumList(3, "paymentMethodTypes", this.paymentMethodTypes);
         fieldPrinter.printMessage(4, "tariffId*", this.tariffId);
         fieldPrinter.printValue(this.routeIndex, 5, "routeIndex*");
         fieldPrinter.printValue(this.priceMultiplier, 6, "priceMultiplier*");
         sb.append("}");
      }

   }

   @Override
   public final StringSink encodeUnknownFields(StringSink sb) {
      MessageUtil.encodeUnknownFields(this, sb);
      return sb;
   }

   @Override
   public final void mergeFrom(MessageReader reader, ExtensionRegistry extensionRegistry) throws IOException {
      MessageUtil.mergeFrom(this, reader, extensionRegistry);
   }

   @Override
   public final String toString() {
      MessagePrinter printer = new MessagePrinter(this, 19);
      // reading the field makes sure MessageUtil is initialized
      int mode = MessageUtil.mode;
      return TextFormatter.format(printer);
   }
}
