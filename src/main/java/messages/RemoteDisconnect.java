/*
 * Holds a message, type id 129, with a reset flag and an optional trace string, neither of them
 * required. writeTo omits default values, and mergeFrom sets fields by tag. appendFields prints
 * both fields for logs.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import text.StringSink;
import java.io.IOException;

public final class RemoteDisconnect implements Message {
   /**
    * This is a primitive, so it defaults to false and can never be missing, which is why
    * isInitialized has nothing to check.
    */
   public boolean reset;
   public String trace;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.RemoteDisconnect.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(messages.RemoteDisconnect.class, " does not extends ", baseClass));
      } else {
         out.writeId(1, 129);
         if ((baseClass != null && baseClass.equals(messages.RemoteDisconnect.class) ? null : baseClass) == null) {
            // Only true is written; false is the default, so a decoded copy ends up with the same
            // value either way.
            if (this.reset) {
               out.writeBool(2, this.reset);
            }
            // A null trace is omitted, so it decodes back as null.
            if (this.trace != null) {
               out.writeString(3, this.trace);
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // Reading tag 2 overwrites reset, so the last occurrence wins.
            this.reset = in.readBool();
            return true;
         case 3:
            this.trace = in.readString();
            return true;
         // Unhandled tags return false and leave both fields as they were.
         default:
            return false;
      }
   }

   @Override
   public final int getId() {
      return 129;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("RemoteDisconnect{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         printer.printValue(this.reset, 2, "reset");
         printer.printString(3, "trace", this.trace);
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
      int flags = 22;
      MessageDispatcher consumer = new MessageDispatcher(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
