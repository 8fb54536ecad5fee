/*
 * Carries an account update, type id 171, with an optional full name and image URL; with no
 * required field, it is always initialized. writeTo writes only the non-null strings, and
 * mergeFrom reads them back by tag. appendFields and toString render them for logs.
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

public final class UpdateAccountRequest implements Message {
   public String fullName;
   public String imageUrl;

   @Override
   public final boolean isInitialized() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.UpdateAccountRequest.class)) {
         // Any other base class raises a RuntimeException built by ApiUtils.mismatchMessage before
         // the id is written.
         throw new RuntimeException(ApiUtils.mismatchMessage(messages.UpdateAccountRequest.class, " does not extends ", baseClass));
      } else {
         out.writeId(1, 171);
         // Always true in this branch, as only a null or matching base class reaches it.
         if ((baseClass != null && baseClass.equals(messages.UpdateAccountRequest.class) ? null : baseClass) == null) {
            // Null strings are omitted, so a decoded copy leaves any field that was not sent null.
            // For example, an update carrying only fullName yields imageUrl null.
            if (this.fullName != null) {
               out.writeString(2, this.fullName);
            }
            if (this.imageUrl != null) {
               out.writeString(3, this.imageUrl);
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // A repeated tag overwrites the earlier value.
            this.fullName = in.readString();
            return true;
         case 3:
            this.imageUrl = in.readString();
            return true;
         default:
            // Tags other than 2 and 3 return false without touching either field.
            return false;
      }
   }

   @Override
   public final int getId() {
      return 171;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("UpdateAccountRequest{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         printer.printString(2, "fullName", this.fullName);
         printer.printString(3, "imageUrl", this.imageUrl);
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
      int flags = 9;
      PrintDumper consumer = new PrintDumper(flags, this);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
