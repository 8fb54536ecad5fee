/*
 * Holds the outcome of a payment-account deletion as one required enum field and converts it to
 * and from the tagged message format. writeTo writes type id 1131 under tag 1 and then the
 * result's numeric code under tag 2. readField maps that code back to a constant through a switch.
 * appendFields builds the debug text that toString formats.
 */
package app.api;

import java.io.IOException;

import registry.ExtensionRegistry;
import printing.FieldStatus;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import strings.TextFormatter;
import text.StringSink;
import encoding.MessageWriter;

public final class ApiDeletePaymentAccountResponse implements Message {
   public PaymentAccountDeleteResult result;

   public ApiDeletePaymentAccountResponse() {
   }

   @Override
   public final boolean isInitialized() {
      // result is the only required field. An unrecognised code read by readField leaves it null,
      // so this method then returns false.
      return this.result != null;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
      // The class is final and has no superclass fields to hand off to, so any other
      // lastKnownClass is rejected with a RuntimeException.
      if (lastKnownClass != null && !lastKnownClass.equals(ApiDeletePaymentAccountResponse.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(ApiDeletePaymentAccountResponse.class, " does not extends ", lastKnownClass));
      } else {
         out.writeInt(1, 1131);
         // Passing this class as lastKnownClass has the same effect as passing null: it is cleared
         // so the field block below is written.
         if (lastKnownClass != null && lastKnownClass.equals(ApiDeletePaymentAccountResponse.class)) {
            lastKnownClass = null;
         }

         if (lastKnownClass == null) {
            if (this.result == null) {
               throw new RequiredFieldException("ApiDeletePaymentAccountResponse", "result");
            }

            // Written as the enum's numeric code, -1, 0 or 1, which readField turns back into a
            // constant.
            out.writeEnum(2, this.result.code);
         }

      }
   }

   @Override
   public final boolean readField(MessageReader in, ExtensionRegistry extensions, int fieldTag) throws IOException {
      // Only tag 2 belongs to this message. Returning false for any other tag tells the caller the
      // tag was not handled.
      if (fieldTag != 2) {
         return false;
      } else {
         int code = in.readInt();
         PaymentAccountDeleteResult value;
         switch(code) {
         case -1:
            value = PaymentAccountDeleteResult.ERROR;
            break;
         case 0:
            value = PaymentAccountDeleteResult.OK;
            break;
         case 1:
            value = PaymentAccountDeleteResult.CARD_HAS_ACTIVE_PAYMENTS;
            break;
         // An unrecognised code, for example 7, stores null instead of failing, which leaves the
         // message uninitialized.
         default:
            value = null;
         }

         this.result = value;
         return true;
      }
   }

   @Override
   public final int getId() {
      return 1131;
   }

   @Override
   public final void appendFields(StringSink sb, PrintOptions options) {
      sb.append("ApiDeletePaymentAccountResponse{");
      if (options.isTruncated()) {
         sb.append("..}");
      } else {
         PaymentAccountDeleteResult result$value = this.result;
         // A hidden field prints nothing at all, and a collapsed one prints {..} in place of its
         // value. The trailing * in the label marks result as required.
         FieldStatus result$value$status = options.fieldStatus(2);
         if (!result$value$status.isHidden()) {
            sb.builder.append("result*");
            sb.append("=");
            if (result$value$status.isCollapsed()) {
               sb.append("{..}");
            } else {
               sb.appendValue(result$value);
            }
         }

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
      MessageConsumer consumer = new MessageConsumer(this, 15);
      // reading the field makes sure MessageUtil is initialized
      int mode = MessageUtil.mode;
      return TextFormatter.format(consumer);
   }
}
