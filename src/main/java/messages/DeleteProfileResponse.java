/*
 * Carries the result of a profile deletion as type id 168: a required success flag and an optional
 * reason that has a single known value. writeTo validates and writes both fields, and mergeFrom
 * reads them back by tag. appendFields and toString render them for logs.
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

public final class DeleteProfileResponse implements Message {
   public Boolean success;
   public ActiveOrdersState reason;

   @Override
   public final boolean isInitialized() {
      return this.success != null;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.DeleteProfileResponse.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(messages.DeleteProfileResponse.class, " does not extends ", baseClass));
      } else {
         out.writeId(1, 168);
         // This is only reached with baseClass null or this class, so the test always passes and
         // the fields are written.
         if ((baseClass != null && baseClass.equals(messages.DeleteProfileResponse.class) ? null : baseClass) == null) {
            if (this.success == null) {
               throw new RequiredFieldException("DeleteProfileResponse", "success");
            }
            out.writeBool(1, this.success);
            if (this.reason != null) {
               // The reason is written as the constant 1 rather than from a code field, which
               // matches the only value mergeFrom maps back; HAS_ACTIVE_ORDERS therefore
               // round-trips, and a null reason is omitted.
               out.writeInt(2, 1);
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 1:
            this.success = in.readBool();
            return true;
         case 2:
            // Any code other than 1 sets reason to null but still returns true, as a handled tag.
            switch (in.readInt()) {
               case 1:
                  this.reason = ActiveOrdersState.HAS_ACTIVE_ORDERS;
                  return true;
               default:
                  this.reason = null;
                  return true;
            }
         default:
            return false;
      }
   }

   @Override
   public final int getId() {
      return 168;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("DeleteProfileResponse{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         // The asterisk marks success as the one field isInitialized requires.
         printer.printValue(this.success, 1, "success*");
         printer.printValue(this.reason, 2, "reason");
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
      int flags = 4;
      PrinterConsumer consumer = new PrinterConsumer(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
