/*
 * Carries a profile update as message type 144: a required user message, an optional restriction,
 * and an account name and image address written under keys 1000 and 1001. writeTo writes the id
 * and throws RequiredFieldException when user is null; the remaining fields are written only when
 * set. mergeFrom reads the same four keys back and casts each read message to its field type.
 * appendFields prints the four wire fields, with user marked as required.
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

public final class UpdateProfileMessage implements Message {
   public ProfileRestriction restriction;
   public String accountImageUrl;
   public String accountFullName;
   /**
    * Typed as BaseMessage, so the cast in mergeFrom throws ClassCastException if key 2 holds some
    * other message.
    */
   public BaseMessage user;
   /**
    * What the session reads of a profile update besides; neither is on the wire.
    */
   public ProfileProperties properties;
   public Message details;

   @Override
   public final boolean isInitialized() {
      return this.user != null;
   }

   @Override
   public final void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      if (type != null && !type.equals(UpdateProfileMessage.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(UpdateProfileMessage.class, " does not extends ", type));
      } else {
         writer.writeId(1, 144);
         if (type != null && type.equals(UpdateProfileMessage.class)) {
            type = null;
         }

         if (type == null) {
            if (this.user == null) {
               throw new RequiredFieldException("UpdateProfileMessage", "user");
            } else {
               // user is written with a null expected type even when typed is set, unlike
               // restriction below, which passes ProfileRestriction.
               writer.writeMessage(2, typed, null, this.user);
               if (this.restriction != null) {
                  writer.writeMessage(3, typed, typed ? ProfileRestriction.class : null, this.restriction);
               }

               if (this.accountFullName != null) {
                  // Keys 1000 and 1001 come after keys 2 and 3 when writing, while mergeFrom
                  // accepts them in any order.
                  writer.writeString(1000, this.accountFullName);
               }

               if (this.accountImageUrl != null) {
                  writer.writeString(1001, this.accountImageUrl);
               }

            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         // Each key overwrites the previous value, so a repeated key keeps the last one read.
         this.user = (BaseMessage)reader.readMessage(registry);
         break;
      case 3:
         // The cast throws ClassCastException if the message read is not a ProfileRestriction.
         this.restriction = (ProfileRestriction)reader.readMessage(registry);
         break;
      case 1000:
         this.accountFullName = reader.readString();
         break;
      case 1001:
         this.accountImageUrl = reader.readString();
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public final int getId() {
      return 144;
   }

   @Override
   public final void appendFields(StringSink sink, PrintOptions options) {
      sink.append("UpdateProfileMessage{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printMessage(2, "user*", this.user);
         printer.printMessage(3, "restriction", this.restriction);
         printer.printString(1000, "accountFullName", this.accountFullName);
         printer.printString(1001, "accountImageUrl", this.accountImageUrl);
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
      PrintDumper printer = new PrintDumper(11, this);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }
}
