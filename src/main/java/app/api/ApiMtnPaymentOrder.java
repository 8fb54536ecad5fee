/*
 * Extends PaymentOrder with one optional string, paymentInstruction, under tag 19, and identifies
 * itself with type id 1390. writeTo either hands a different lastKnownClass to the superclass or
 * writes the id and then calls writeFields. writeFields lets the superclass write its fields first
 * and appends tag 19 after them. readField claims tag 19 and passes every other tag up to the
 * superclass.
 */
package app.api;

import java.io.IOException;

import registry.ExtensionRegistry;
import printing.PrintOptions;
import format.FieldPrinter;
import protocol.MessageReader;
import protocol.MessageUtil;
import strings.TextFormatter;
import text.StringSink;
import encoding.MessageWriter;

public final class ApiMtnPaymentOrder extends PaymentOrder {
   public String paymentInstruction;

   public ApiMtnPaymentOrder() {
   }

   @Override
   public final void writeFields(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
      // A matching lastKnownClass is cleared before the super call, so the superclass fields and
      // tag 19 are both written. Any other non-null value skips tag 19 here.
      if (lastKnownClass != null && lastKnownClass.equals(ApiMtnPaymentOrder.class)) {
         lastKnownClass = null;
      }

      super.writeFields(out, includeClass, lastKnownClass);
      if (lastKnownClass == null && this.paymentInstruction != null) {
         out.writeString(19, this.paymentInstruction);
      }

   }

   @Override
   public final boolean isInitialized() {
      return super.isInitialized();
   }

   @Override
   public final void writeTo(MessageWriter out, boolean includeClass, Class lastKnownClass) throws IOException {
      // A lastKnownClass naming some other class is resolved by PaymentOrder.writeTo instead of
      // writing id 1390.
      if (lastKnownClass != null && !lastKnownClass.equals(ApiMtnPaymentOrder.class)) {
         super.writeTo(out, includeClass, lastKnownClass);
      } else {
         out.writeInt(1, 1390);
         this.writeFields(out, includeClass, lastKnownClass);
      }

   }

   @Override
   public final boolean readField(MessageReader in, ExtensionRegistry extensions, int fieldTag) throws IOException {
      switch(fieldTag) {
      case 19:
         this.paymentInstruction = in.readString();
         return true;
      default:
         return super.readField(in, extensions, fieldTag);
      }
   }

   @Override
   public final int getId() {
      return 1390;
   }

   @Override
   public final void appendFields(StringSink sb, PrintOptions options) {
      sb.append("ApiMtnPaymentOrder{");
      if (options.isTruncated()) {
         sb.append("..}");
      } else {
         // Superclass fields print inside this class's braces, followed by a separator and then
         // paymentInstruction.
         super.appendFields(sb, options);
         FieldPrinter fieldPrinter = ApiUtils.startFieldsWithSeparator(sb, ", ", sb, options);
         fieldPrinter.printString(19, "paymentInstruction", this.paymentInstruction);
         sb.append("}");
      }

   }

   @Override
   public final String toString() {
      MessagePrinter printer = new MessagePrinter(this, 3);
      // reading the field makes sure MessageUtil is initialized
      int mode = MessageUtil.mode;
      return TextFormatter.format(printer);
   }
}
