/*
 * Holds a request to change an account's contact identity: a required contact method and identity
 * value, plus optional otp and password strings. writeTo writes type id 174 and then writeFields,
 * which enforces the two required fields. mergeFrom fills fields one tag at a time, and
 * appendFields prints them with the password masked. isInitialized checks the same two fields that
 * writeFields requires.
 */
package messages;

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

public class ChangeAccountIdentityRequest implements Message {
   public ContactMethod identityType;
   public String identity;
   public String otp;
   public String password;

   public ChangeAccountIdentityRequest() {
   }

   public ChangeAccountIdentityRequest(ContactMethod identityType, String identity) {
      this.identityType = identityType;
      this.identity = identity;
   }

   /**
    * Copies each field reference; Strings are immutable, so the copy and the original can later
    * change their fields independently.
    */
   public ChangeAccountIdentityRequest(ChangeAccountIdentityRequest obj) {
      this.identityType = obj.identityType;
      this.identity = obj.identity;
      this.otp = obj.otp;
      this.password = obj.password;
   }

   public void writeFields(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      // Fields are written only when no base class is given or it is this class; any other class
      // writes nothing here.
      if (baseClass == null || baseClass.equals(messages.ChangeAccountIdentityRequest.class)) {
         if (this.identityType == null) {
            throw new RequiredFieldException("ChangeAccountIdentityRequest", "identityType");
         } else {
            // Field 2 is already in the writer when a missing identity throws below, so that
            // exception leaves a partly written message behind.
            out.writeInt(2, this.identityType.code);
            if (this.identity == null) {
               throw new RequiredFieldException("ChangeAccountIdentityRequest", "identity");
            } else {
               out.writeString(3, this.identity);
               // Optional strings are skipped when null, so a decoded copy has them null too.
               if (this.otp != null) {
                  out.writeString(4, this.otp);
               }

               if (this.password != null) {
                  out.writeString(5, this.password);
               }
            }
         }
      }
   }

   @Override
   public boolean isInitialized() {
      return this.identityType != null && this.identity != null;
   }

   @Override
   public void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.ChangeAccountIdentityRequest.class)) {
         // Any other base class is rejected with a RuntimeException before anything is written.
         throw new RuntimeException(this.getClass() + " does not extends " + baseClass);
      } else {
         out.writeId(1, 174);
         this.writeFields(out, sub, baseClass);
      }
   }

   @Override
   public boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // Codes 1 and 2 map to PHONE and EMAIL; any other code, such as 3, clears
            // identityType, which makes isInitialized false and writeFields throw.
            switch (in.readInt()) {
               case 1:
                  this.identityType = ContactMethod.PHONE;
                  break;
               case 2:
                  this.identityType = ContactMethod.EMAIL;
                  break;
               default:
                  this.identityType = null;
            }

            return true;
         case 3:
            this.identity = in.readString();
            return true;
         case 4:
            this.otp = in.readString();
            return true;
         case 5:
            this.password = in.readString();
            return true;
         // Unhandled tags return false and leave the object unchanged.
         default:
            return false;
      }
   }

   @Override
   public int getId() {
      return 174;
   }

   @Override
   public void appendFields(StringSink out, PrintOptions options) {
      out.append("ChangeAccountIdentityRequest{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         // A trailing asterisk in a printed name marks a field that isInitialized requires.
         printer.printValue(this.identityType, 2, "identityType*");
         printer.printString(3, "identity*", this.identity);
         printer.printString(4, "otp", this.otp);
         // The password value is masked in printed output.
         printer.printString(5, "password", this.password == null ? null : "***");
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
   public String toString() {
      int flags = 19;
      MessageConsumer consumer = new MessageConsumer(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
