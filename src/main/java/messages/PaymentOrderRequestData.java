/*
 * Defines a message with type id 1473 that has no fields. It always reports itself initialized,
 * consumes no tags when reading and prints only its name with braces.
 */
package messages;

import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import text.StringSink;
import java.io.IOException;

/**
 * The class is not final and writeFields is public, so a subclass can write its own fields
 * alongside this empty set.
 */
public class PaymentOrderRequestData implements Message {
   public void writeFields(MessageWriter out, boolean sub, Class<?> baseClass) throws IOException {
      if (baseClass != null) {
         baseClass.equals(messages.PaymentOrderRequestData.class);
      }
   }

   @Override
   public boolean isInitialized() {
      return true;
   }

   @Override
   public void writeTo(MessageWriter out, boolean sub, Class<?> baseClass) throws IOException {
      // Any base class other than this one raises a RuntimeException naming the runtime class,
      // before the id is written.
      if (baseClass != null && !baseClass.equals(messages.PaymentOrderRequestData.class)) {
         throw new RuntimeException(this.getClass() + " does not extends " + baseClass);
      } else {
         out.writeId(1, 1473);
         this.writeFields(out, sub, baseClass);
      }
   }

   @Override
   public boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      return false;
   }

   @Override
   public int getId() {
      return 1473;
   }

   @Override
   public void appendFields(StringSink out, PrintOptions options) {
      out.append("PaymentOrderRequestData{");
      // Collapsed output ends in "..}" and full output in "}", giving either
      // PaymentOrderRequestData{..} or PaymentOrderRequestData{}.
      out.append(options.isCollapsed() ? "..}" : "}");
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
   public String toString() {
      int flags = 5;
      MessageDispatcher consumer = new MessageDispatcher(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
