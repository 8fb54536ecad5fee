/*
 * Represents a message with no fields, type 134. writeTo rejects any type other than null or this
 * class and otherwise writes only the id. mergeFrom claims no key, and appendFields prints an
 * empty pair of braces unless the print limit was reached.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import text.StringSink;
import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class ResetNotification implements Message {
   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      // A mismatched type throws before the writer is used, so nothing is written for a rejected
      // call.
      if (type != null && !type.equals(ResetNotification.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(ResetNotification.class, " does not extends ", type));
      } else {
         writer.writeId(1, 134);
         if (type != null) {
            type.equals(ResetNotification.class);
         }

      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) {
      // With no fields here, every key number is refused.
      return false;
   }

   @Override
   public final int getId() {
      return 134;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("ResetNotification{");
      // Even when the limit is reached, the name is printed first and then followed by "..}".
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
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
      MessageDispatcher printer = new MessageDispatcher(this, 23);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
