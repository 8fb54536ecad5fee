/*
 * Carries two required strings, a company name and a profile type, as message type 179. writeTo
 * emits the type id under key 1 and then the strings under keys 2 and 3. mergeFrom fills the same
 * keys back in, and appendFields prints them with an asterisk marking each as required.
 * isInitialized is true only when both strings are set, which matches the checks writeTo makes
 * before writing.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import text.StringSink;
import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class Conflict implements Message {
   public String profileType;
   public String companyName;

   @Override
   public final boolean isInitialized() {
      return this.companyName != null && this.profileType != null;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      if (type != null && !type.equals(Conflict.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(Conflict.class, " does not extends ", type));
      } else {
         // The id is written before the required-field checks, so a RequiredFieldException thrown
         // below comes after the id is already in the writer.
         writer.writeId(1, 179);
         // Any non-null type other than this class has already thrown, so once this class is
         // mapped to null, type is always null at the next check.
         if (type != null && type.equals(Conflict.class)) {
            type = null;
         }

         if (type == null) {
            // companyName is checked and written before profileType, so when both are missing the
            // exception names companyName, and when only profileType is missing companyName has
            // already been written.
            if (this.companyName == null) {
               throw new RequiredFieldException("Conflict", "companyName");
            } else {
               writer.writeString(2, this.companyName);
               if (this.profileType == null) {
                  throw new RequiredFieldException("Conflict", "profileType");
               } else {
                  writer.writeString(3, this.profileType);
               }
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         this.companyName = reader.readString();
         break;
      case 3:
         this.profileType = reader.readString();
         break;
      // An unknown field number returns false and leaves both strings unchanged.
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 179;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("Conflict{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printString(2, "companyName*", this.companyName);
         printer.printString(3, "profileType*", this.profileType);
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
      MessageConsumer printer = new MessageConsumer(this, 23);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
