/*
 * Adds PayGate-specific data for adding a payment account: a public key string and eleven Boolean
 * flags, under tags 20 to 31 and type id 1132. It extends ApiAddPaymentAccountInfo and writes its
 * own fields after whatever the superclass writes. write takes either the superclass path or the
 * id-plus-writeFields path. readField claims tags 20 to 31 and defers every other tag to the
 * superclass. All twelve fields here are required on write, and isInitialized checks the same set
 * together with the superclass check.
 */
package app.api;

import java.io.IOException;

import registry.ExtensionRegistry;
import printing.PrintOptions;
import format.FieldPrinter;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import strings.TextFormatter;
import text.StringSink;
import encoding.MessageWriter;

public final class ApiPayGateAddPaymentAccountInfo extends ApiAddPaymentAccountInfo {
   public String publicKey;
   public Boolean nameRequired;
   public Boolean emailRequired;
   public Boolean dniRequired;
   public Boolean postalCodeRequired;
   public Boolean countryRequired;
   public Boolean cityRequired;
   public Boolean streetAddress1Required;
   public Boolean payerNameRequired;
   public Boolean firstNameRequired;
   public Boolean lastNameRequired;
   public Boolean phoneNumberRequired;

   public ApiPayGateAddPaymentAccountInfo() {
   }

   @Override
   public final void writeFields(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
      // A lastKnownClass equal to this class is cleared, so both the superclass fields and the
      // block below are written. Any other non-null class leaves this block out.
      if (lastKnownClass != null && lastKnownClass.equals(ApiPayGateAddPaymentAccountInfo.class)) {
         lastKnownClass = null;
      }

      // The superclass writes first, so tags 20 to 31 follow its fields in the stream.
      super.writeFields(out, includeClass, lastKnownClass);
      if (lastKnownClass == null) {
         // Each required field is checked just before it is written, so a null one throws
         // RequiredFieldException after the fields before it have already gone to out. For
         // example, a null cityRequired stops the write after tag 25.
         if (this.publicKey == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "publicKey");
         }

         out.writeString(20, this.publicKey);
         if (this.nameRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "nameRequired");
         }

         out.writeBool(21, this.nameRequired);
         if (this.emailRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "emailRequired");
         }

         out.writeBool(22, this.emailRequired);
         if (this.dniRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "dniRequired");
         }

         out.writeBool(23, this.dniRequired);
         if (this.postalCodeRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "postalCodeRequired");
         }

         out.writeBool(24, this.postalCodeRequired);
         if (this.countryRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "countryRequired");
         }

         out.writeBool(25, this.countryRequired);
         if (this.cityRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "cityRequired");
         }

         out.writeBool(26, this.cityRequired);
         if (this.streetAddress1Required == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "streetAddress1Required");
         }

         out.writeBool(27, this.streetAddress1Required);
         if (this.payerNameRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "payerNameRequired");
         }

         out.writeBool(28, this.payerNameRequired);
         if (this.firstNameRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "firstNameRequired");
         }

         out.writeBool(29, this.firstNameRequired);
         if (this.lastNameRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "lastNameRequired");
         }

         out.writeBool(30, this.lastNameRequired);
         if (this.phoneNumberRequired == null) {
            throw new RequiredFieldException("ApiPayGateAddPaymentAccountInfo", "phoneNumberRequired");
         }

         out.writeBool(31, this.phoneNumberRequired);
      }

   }

   @Override
   public final boolean isInitialized() {
      // Covers the same twelve fields that writeFields refuses to write when null, plus the
      // superclass's own check. A true result means writeFields will not throw for a missing field
      // of this class.
      return super.isInitialized() && this.publicKey != null && this.nameRequired != null && this.emailRequired != null && this.dniRequired != null && this.postalCodeRequired != null && this.countryRequired != null && this.cityRequired != null && this.streetAddress1Required != null && this.payerNameRequired != null && this.firstNameRequired != null && this.lastNameRequired != null && this.phoneNumberRequired != null;
   }

   @Override
   public final void write(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
      // Any other named class is passed to the superclass's write rather than rejected.
      if (lastKnownClass != null && !lastKnownClass.equals(ApiPayGateAddPaymentAccountInfo.class)) {
         super.write(out, includeClass, lastKnownClass);
      } else {
         // Type id 1132 goes under tag 1, ahead of the fields. getId returns the same number.
         out.writeInt(1, 1132);
         this.writeFields(out, includeClass, lastKnownClass);
      }

   }

   @Override
   public final boolean readField(MessageReader in, ExtensionRegistry extensions, int fieldTag) throws IOException {
      // These tags match the ones writeFields uses. A repeated tag overwrites the earlier value.
      switch(fieldTag) {
      case 20:
         this.publicKey = in.readString();
         return true;
      case 21:
         this.nameRequired = in.readBool();
         return true;
      case 22:
         this.emailRequired = in.readBool();
         return true;
      case 23:
         this.dniRequired = in.readBool();
         return true;
      case 24:
         this.postalCodeRequired = in.readBool();
         return true;
      case 25:
         this.countryRequired = in.readBool();
         return true;
      case 26:
         this.cityRequired = in.readBool();
         return true;
      case 27:
         this.streetAddress1Required = in.readBool();
         return true;
      case 28:
         this.payerNameRequired = in.readBool();
         return true;
      case 29:
         this.firstNameRequired = in.readBool();
         return true;
      case 30:
         this.lastNameRequired = in.readBool();
         return true;
      case 31:
         this.phoneNumberRequired = in.readBool();
         return true;
      // Tags not claimed here, including the superclass's own fields, are passed up so the
      // superclass can claim them.
      default:
         return super.readField(in, extensions, fieldTag);
      }
   }

   @Override
   public final int getId() {
      return 1132;
   }

   @Override
   public final void appendFields(StringSink sb, PrintOptions options) {
      sb.append("ApiPayGateAddPaymentAccountInfo{");
      if (options.isTruncated()) {
         sb.append("..}");
      } else {
         // Superclass fields print first inside this class's braces. A separator and the twelve
         // fields here follow, each marked * as required.
         super.appendFields(sb, options);
         FieldPrinter fieldPrinter = ApiUtils.startFieldsWithSeparator(sb, ", ", sb, options);
         fieldPrinter.printString(20, "publicKey*", this.publicKey);
         fieldPrinter.printValue(this.nameRequired, 21, "nameRequired*");
         fieldPrinter.printValue(this.emailRequired, 22, "emailRequired*");
         fieldPrinter.printValue(this.dniRequired, 23, "dniRequired*");
         fieldPrinter.printValue(this.postalCodeRequired, 24, "postalCodeRequired*");
         fieldPrinter.printValue(this.countryRequired, 25, "countryRequired*");
         fieldPrinter.printValue(this.cityRequired, 26, "cityRequired*");
         fieldPrinter.printValue(this.streetAddress1Required, 27, "streetAddress1Required*");
         fieldPrinter.printValue(this.payerNameRequired, 28, "payerNameRequired*");
         fieldPrinter.printValue(this.firstNameRequired, 29, "firstNameRequired*");
         fieldPrinter.printValue(this.lastNameRequired, 30, "lastNameRequired*");
         fieldPrinter.printValue(this.phoneNumberRequired, 31, "phoneNumberRequired*");
         sb.append("}");
      }

   }

   @Override
   public final String toString() {
      MessagePrinter printer = new MessagePrinter(this, 4);
      // reading the field makes sure MessageUtil is initialized
      int mode = MessageUtil.mode;
      return TextFormatter.format(printer);
   }
}
