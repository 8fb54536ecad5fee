/*
 * Serializes an Apple Pay variant of PaymentAccountRequestData under type id 1490. It adds no
 * fields of its own, so writing, reading and printing all defer to the parent class.
 */
package messages;

import app.log.BaseLogger;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import text.StringSink;
import java.io.IOException;

public final class ApplePayAccountRequestData extends PaymentAccountRequestData {
   @Override
   public final void writeContents(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      // Passing null when the base class is this class lets the parent write its fields as if no
      // restriction applied; any other class is passed up unchanged.
      super.writeContents(out, sub, baseClass != null && baseClass.equals(messages.ApplePayAccountRequestData.class) ? null : baseClass);
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      // A different base class means the caller wants the parent's encoding, so id 1490 is not
      // written here.
      if (baseClass != null && !baseClass.equals(messages.ApplePayAccountRequestData.class)) {
         super.writeTo(out, sub, baseClass);
      } else {
         out.writeId(1, 1490);
         this.writeContents(out, sub, baseClass);
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) {
      // No tag is handled here, so every field is left for other readers.
      return false;
   }

   @Override
   public final int getId() {
      return 1490;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("ApplePayAccountRequestData{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         super.appendFields(out, options);
         out.append(", ");
         out.append("}");
      }
   }

   @Override
   public final String toString() {
      int flags = 0;
      MessageConsumer consumer = new MessageConsumer(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
