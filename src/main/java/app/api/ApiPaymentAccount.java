/*
 * Describes a stored payment account, with its ids, creation time, validation status, gateway,
 * errors, fees and raw response bytes, and converts it to and from the tagged message format under
 * type id 1111. writeTo checks the class, writes the id and calls writeFields, which a subclass
 * can call from its own writeFields. readField fills the fields one tag at a time, and
 * appendFields renders them for toString. Five fields are required (tags 2, 3, 4, 5 and 20). The
 * rest are written only when set, and errors is repeated once per element under tag 7.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import registry.ExtensionRegistry;
import printing.PrintOptions;
import messages.EntityId;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import strings.TextFormatter;
import text.StringSink;
import encoding.MessageWriter;

public class ApiPaymentAccount implements Message {
   public EntityId paymentAccountId;
   public Long createdAt;
   public PaymentValidationStatus status;
   public EntityId paymentGatewayId;
   public List errors;
   public EntityId merchantId;
   public Money minimumPaymentAmount;
   public ApiFee transactionalFee;
   public String paymentGatewayName;
   public PaymentChannel paymentType;
   public byte[] responseData;

   public ApiPaymentAccount() {
   }

   /**
    * Copies references, not contents, so the new object shares the errors list, the responseData
    * array and the nested messages with src. Changing the list through one object is visible
    * through the other.
    */
   public ApiPaymentAccount(ApiPaymentAccount src) {
      this.paymentAccountId = src.paymentAccountId;
      this.createdAt = src.createdAt;
      this.status = src.status;
      this.paymentGatewayId = src.paymentGatewayId;
      this.errors = src.errors;
      this.merchantId = src.merchantId;
      this.minimumPaymentAmount = src.minimumPaymentAmount;
      this.transactionalFee = src.transactionalFee;
      this.paymentGatewayName = src.paymentGatewayName;
      this.paymentType = src.paymentType;
      this.responseData = src.responseData;
   }

   /**
    * Public and non-final so that subclasses can reuse it. A lastKnownClass naming a different
    * class skips every field here.
    */
   public void writeFields(MessageWriter out, boolean includeClass, Class<?> lastKnownClass) throws IOException {
      if (lastKnownClass != null && lastKnownClass.equals(ApiPaymentAccount.class)) {
         lastKnownClass = null;
      }

      if (lastKnownClass == null) {
         if (this.paymentAccountId == null) {
            throw new RequiredFieldException("ApiPaymentAccount", "paymentAccountId");
         }

         out.writeMessage(2, includeClass, includeClass ? EntityId.class : null, this.paymentAccountId);
         if (this.createdAt == null) {
            throw new RequiredFieldException("ApiPaymentAccount", "createdAt");
         }

         out.writeLong(3, this.createdAt);
         if (this.status == null) {
            throw new RequiredFieldException("ApiPaymentAccount", "status");
         }

         // status and paymentType are written as their numeric codes. readField maps status codes
         // back through a switch.
         out.writeEnum(4, this.status.code);
         if (this.paymentGatewayId == null) {
            throw new RequiredFieldException("ApiPaymentAccount", "paymentGatewayId");
         }

         out.writeMessage(5, includeClass, includeClass ? EntityId.class : null, this.paymentGatewayId);
         // A null errors list writes nothing for tag 7. Otherwise each element gets its own tag 7
         // entry, which readField appends back in the same order.
         if (this.errors != null) {
            Iterator i$ = this.errors.iterator();

            while(i$.hasNext()) {
               ApiPaymentError value = (ApiPaymentError)i$.next();
               out.writeMessage(7, includeClass, includeClass ? ApiPaymentError.class : null, value);
            }
         }

         if (this.merchantId != null) {
            out.writeMessage(8, includeClass, !includeClass ? null : EntityId.class, this.merchantId);
         }

         if (this.minimumPaymentAmount != null) {
            out.writeMessage(9, includeClass, includeClass ? Money.class : null, this.minimumPaymentAmount);
         }

         if (this.transactionalFee != null) {
            out.writeMessage(10, includeClass, includeClass ? ApiFee.class : null, this.transactionalFee);
         }

         if (this.paymentGatewayName != null) {
            out.writeString(13, this.paymentGatewayName);
         }

         // paymentType is checked only after the optional fields, so a missing value throws after
         // the tags up to 13 have already been written.
         if (this.paymentType == null) {
            throw new RequiredFieldException("ApiPaymentAccount", "paymentType");
         }

         out.writeEnum(20, this.paymentType.code);
         // responseData uses tag 100, well apart from the other tags.
         if (this.responseData != null) {
            out.writeBytes(100, this.responseData);
         }
      }

   }

   @Override
   public boolean isInitialized() {
      // Checks the same five fields that writeFields throws on, so a true result means those
      // required-field checks will pass.
      return this.paymentAccountId != null && this.createdAt != null && this.status != null && this.paymentGatewayId != null && this.paymentType != null;
   }

   @Override
   public void writeTo(MessageWriter out, boolean includeClass, Class<?> lastKnownClass) throws IOException {
      // A lastKnownClass other than this class fails with a RuntimeException that names the
      // runtime class and the class asked for.
      if (lastKnownClass != null && !lastKnownClass.equals(ApiPaymentAccount.class)) {
         throw new RuntimeException(this.getClass() + " does not extends " + lastKnownClass);
      } else {
         out.writeInt(1, 1111);
         this.writeFields(out, includeClass, lastKnownClass);
      }
   }

   @Override
   public boolean readField(MessageReader in, ExtensionRegistry extensions, int fieldTag) throws IOException {
      switch(fieldTag) {
      case 2:
         this.paymentAccountId = (EntityId)in.readMessage(extensions);
         return true;
      case 3:
         this.createdAt = in.readLong();
         return true;
      case 4:
         int value = in.readInt();
         PaymentValidationStatus paymentAccountStatus = null;
         // Codes 1 to 5 and 10 to 13 map to statuses. Codes 6 to 9 and any unlisted code leave
         // status null; for example, code 7 makes isInitialized return false until another tag 4
         // arrives.
         switch(value) {
         case 1:
            paymentAccountStatus = PaymentValidationStatus.NOT_VALIDATED;
            break;
         case 2:
            paymentAccountStatus = PaymentValidationStatus.ACCEPTED;
            break;
         case 3:
            paymentAccountStatus = PaymentValidationStatus.REJECTED;
            break;
         case 4:
            paymentAccountStatus = PaymentValidationStatus.DELETED;
            break;
         case 5:
            paymentAccountStatus = PaymentValidationStatus.EXPIRED;
            break;
         case 6:
         case 7:
         case 8:
         case 9:
         default:
            paymentAccountStatus = null;
            break;
         case 10:
            paymentAccountStatus = PaymentValidationStatus.ERROR;
            break;
         case 11:
            paymentAccountStatus = PaymentValidationStatus.PROCESSING_3DS;
            break;
         case 12:
            paymentAccountStatus = PaymentValidationStatus.VALIDATING_3DS;
            break;
         case 13:
            paymentAccountStatus = PaymentValidationStatus.ACCEPTED_PENDING;
         }

         this.status = paymentAccountStatus;
         return true;
      case 5:
         this.paymentGatewayId = (EntityId)in.readMessage(extensions);
         return true;
      // These tags, and any unlisted one, are not claimed, so false tells the caller they were not
      // handled here.
      case 6:
      case 11:
      case 12:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      default:
         return false;
      case 7:
         // The list is created only on the first tag 7, so a message with no errors keeps errors
         // null.
         if (this.errors == null) {
            this.errors = new ArrayList();
         }

         this.errors.add((ApiPaymentError)in.readMessage(extensions));
         return true;
      case 8:
         this.merchantId = (EntityId)in.readMessage(extensions);
         return true;
      case 9:
         this.minimumPaymentAmount = (Money)in.readMessage(extensions);
         return true;
      case 10:
         this.transactionalFee = (ApiFee)in.readMessage(extensions);
         return true;
      case 13:
         this.paymentGatewayName = in.readString();
         return true;
      case 20:
         this.paymentType = PaymentChannel.fromCode(in.readInt());
         return true;
      case 100:
         this.responseData = in.readBytes();
         return true;
      }
   }

   @Override
   public int getId() {
      return 1111;
   }

   @Override
   public void appendFields(StringSink sb, PrintOptions options) {
      sb.append("ApiPaymentAccount{");
      if (options.isTruncated()) {
         sb.append("..}");
      } else {
         // Labels ending in * are the fields that writeFields requires.
         FieldPrinter fieldPrinter = new FieldPrinter(sb, options);
         fieldPrinter.printMessage(2, "paymentAccountId*", this.paymentAccountId);
         fieldPrinter.printValue(this.createdAt, 3, "createdAt*");
         fieldPrinter.printValue(this.status, 4, "status*");
         fieldPrinter.printMessage(5, "paymentGatewayId*", this.paymentGatewayId);
         fieldPrinter.printMessageList(7, "errors", this.errors);
         fieldPrinter.printMessage(8, "merchantId", this.merchantId);
         fieldPrinter.printMessage(9, "minimumPaymentAmount", this.minimumPaymentAmount);
         fieldPrinter.printMessage(10, "transactionalFee", this.transactionalFee);
         fieldPrinter.printString(13, "paymentGatewayName", this.paymentGatewayName);
         fieldPrinter.printValue(this.paymentType, 20, "paymentType*");
         fieldPrinter.printValue(this.responseData, 100, "responseData");
         sb.append("}");
      }

   }

   @Override
   public final StringSink encodeUnknownFields(StringSink sb) {
      MessageUtil.encodeUnknownFields(this, sb);
      return sb;
   }

   @Override
   public final void mergeFrom(MessageReader reader, ExtensionRegistry extensionRegistry) throws IOException {
      MessageUtil.mergeFrom(this, reader, extensionRegistry);
   }

   @Override
   public String toString() {
      MessagePrinter printer = new MessagePrinter(this, 5);
      // reading the field makes sure MessageUtil is initialized
      int mode = MessageUtil.mode;
      return TextFormatter.format(printer);
   }
}
