/*
 * Represents a response with no fields of its own beyond those inherited from
 * ExtendableResponseBase, serialized as type id 1480 followed by the base class's fields. It
 * claims no field numbers when reading and prints its own name around the inherited text.
 */
package messages;

import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import text.StringSink;
import app.log.BaseLogger;
import java.io.IOException;

public final class ApplePayPaymentResponseData extends ExtendableResponseBase {
   @Override
   public final void writeFields(MessageWriter writer, boolean typed, Class type) throws IOException {
      // A type equal to this class becomes null, the convention these messages use for writing the
      // fields at this level; any other type passes through unchanged to the base.
      super.writeFields(writer, typed, type != null && type.equals(ApplePayPaymentResponseData.class) ? null : type);
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      // A different type goes to the base writeTo instead of throwing, as the standalone messages
      // do.
      if (type != null && !type.equals(ApplePayPaymentResponseData.class)) {
         super.writeTo(writer, typed, type);
      } else {
         writer.writeId(1, 1480);
         this.writeFields(writer, typed, type);
      }
   }

   @Override
   public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNumber) {
      // Returning false for every field number means no field is claimed here, and the base
      // readField is never reached from this override.
      return false;
   }

   @Override
   public final int getId() {
      return 1480;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("ApplePayPaymentResponseData{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         super.appendFields(sink, options);
         sink.append(", ");
         sink.append("}");
      }

   }

   @Override
   public final String toString() {
      MessageConsumer printer = new MessageConsumer(this, 3);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
