/*
 * Payment record with seven required fields, which isInitialized checks together and writeTo
 * checks one by one, throwing RequiredFieldException on the first missing one. writeTo emits type
 * id 161 under tag 1 and then each field under its own tag in ascending order. Nested values are
 * written as messages, enums as integer codes, and the error list as one tag-15 entry per element.
 * mergeFrom does the reverse, taking one tag per call and building the error list as entries
 * arrive.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;
import java.util.ArrayList;

public final class Payment implements protocol.Message {
  static final int FILE_ID = 161;

  public EntityId paymentId;
  public EntityId referenceId;
  public PaymentType method;
  public Money money;
  public EntityId authorProfileId;
  public EntityId cardId;
  public PaymentStatus paymentStatus;
  /**
   * Boxed because it is required: null means unset, and writeTo throws on it.
   */
  public Long requestedAt;
  /**
   * Primitive, so 0 doubles as unset; writeTo skips it when 0, and a reader then keeps 0.
   */
  public long completedAt;
  public EntityId payerProfileId;
  /**
   * Raw list holding CreditCardError entries; it stays null until a tag-15 entry is read.
   */
  public ArrayList errors;
  public Money authorizationMoney;
  /**
   * Follows the same zero-as-unset rule as completedAt.
   */
  public long authorizedAt;
  public String payment3dsUrl;
  public Money appliedTransactionalFee;
  public TransactionalFee transactionalFee;
  public EntityId corporateAccountId;

  @Override
  public final boolean isInitialized() {
    // Checks exactly the seven fields that writeTo refuses to write without; the optional
    // messages, the list and the two primitive longs never affect the result.
    return (paymentId != null) && (referenceId != null) && (method != null) && (authorProfileId != null) && (paymentStatus != null) && (requestedAt != null) && (payerProfileId != null);
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    // Payment accepts only itself as a target class; any other non-null target throws before
    // anything is written.
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(Payment.class)) {
      throw new RuntimeException(ApiUtils.mismatchMessage(Payment.class, " does not extends ", targetClassEncryptedByPublicKey));
    }
    // The type id goes out before the required checks, so even a failed write has already emitted
    // it.
    output.writeInt(1, FILE_ID);
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(Payment.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    if (targetClassEncryptedByPublicKey == null) {
      // Each required check sits just before its own write, so a missing field later in the order,
      // such as payerProfileId, throws after the earlier tags are already in output.
      if (paymentId == null) {
        throw new protocol.RequiredFieldException("Payment", "paymentId");
      }
      output.writeMessage(1, isNested, isNested ? EntityId.class : null, paymentId);
      if (referenceId == null) {
        throw new protocol.RequiredFieldException("Payment", "referenceId");
      }
      output.writeMessage(2, isNested, isNested ? EntityId.class : null, referenceId);
      if (method == null) {
        throw new protocol.RequiredFieldException("Payment", "method");
      }
      // method is written as its code and read back through PaymentType.fromCode.
      output.writeEnum(5, method.code);
      if (money != null) {
        output.writeMessage(6, isNested, isNested ? Money.class : null, money);
      }
      if (authorProfileId == null) {
        throw new protocol.RequiredFieldException("Payment", "authorProfileId");
      }
      output.writeMessage(8, isNested, isNested ? EntityId.class : null, authorProfileId);
      if (cardId != null) {
        output.writeMessage(9, isNested, isNested ? EntityId.class : null, cardId);
      }
      if (paymentStatus == null) {
        throw new protocol.RequiredFieldException("Payment", "paymentStatus");
      }
      // Written from paymentStatus.value but read back by the switch in mergeFrom, which knows
      // only the codes listed there.
      output.writeEnum(10, paymentStatus.value);
      if (requestedAt == null) {
        throw new protocol.RequiredFieldException("Payment", "requestedAt");
      }
      output.writeLong(11, requestedAt);
      if (completedAt != 0) {
        output.writeLong(12, completedAt);
      }
      if (payerProfileId == null) {
        throw new protocol.RequiredFieldException("Payment", "payerProfileId");
      }
      output.writeMessage(13, isNested, isNested ? EntityId.class : null, payerProfileId);
      if (errors != null) {
        // Each element becomes its own tag-15 entry, so an empty list writes nothing and reads
        // back as null, not as an empty list. The unchecked cast means an element that is not a
        // CreditCardError fails here with ClassCastException.
        for (CreditCardError error : (ArrayList<CreditCardError>) errors) {
          output.writeMessage(15, isNested, isNested ? CreditCardError.class : null, error);
        }
      }
      if (authorizationMoney != null) {
        output.writeMessage(17, isNested, isNested ? Money.class : null, authorizationMoney);
      }
      // Like completedAt, authorizedAt is skipped when 0.
      if (authorizedAt != 0) {
        output.writeLong(18, authorizedAt);
      }
      if (payment3dsUrl != null) {
        output.writeString(19, payment3dsUrl);
      }
      if (appliedTransactionalFee != null) {
        output.writeMessage(20, isNested, isNested ? Money.class : null, appliedTransactionalFee);
      }
      if (transactionalFee != null) {
        output.writeMessage(21, isNested, isNested ? TransactionalFee.class : null, transactionalFee);
      }
      if (corporateAccountId != null) {
        output.writeMessage(22, isNested, isNested ? EntityId.class : null, corporateAccountId);
      }
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      case 1: paymentId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 2: referenceId = (EntityId) reader.readMessage(extensionRegistry); break;
      // Single-value tags assign outright, so if a tag appears twice the later value wins.
      case 5: method = PaymentType.fromCode(reader.readInt()); break;
      case 6: money = (Money) reader.readMessage(extensionRegistry); break;
      case 8: authorProfileId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 9: cardId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 10:
        // Unlisted codes, for example 4, set paymentStatus to null, after which isInitialized
        // returns false and writeTo throws for paymentStatus.
        switch (reader.readInt()) {
          case 1: paymentStatus = PaymentStatus.PAID; break;
          case 2: paymentStatus = PaymentStatus.PROCESSING; break;
          case 3: paymentStatus = PaymentStatus.REJECTED; break;
          case 10: paymentStatus = PaymentStatus.OBSOLETE_NO_FUNDS; break;
          case 11: paymentStatus = PaymentStatus.AUTHORIZED; break;
          case 12: paymentStatus = PaymentStatus.AUTHORIZED_VOIDED; break;
          case 13: paymentStatus = PaymentStatus.REFUNDED; break;
          case 14: paymentStatus = PaymentStatus.PROCESSING_3DS; break;
          case 15: paymentStatus = PaymentStatus.VALIDATING_3DS; break;
          default: paymentStatus = null; break;
        }
        break;
      case 11: requestedAt = reader.readLong(); break;
      case 12: completedAt = reader.readLong(); break;
      case 13: payerProfileId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 15:
        // The list is created on the first tag 15 and each later entry is appended, so three such
        // entries give a list of three in wire order.
        if (errors == null) {
          errors = new ArrayList();
        }
        errors.add((CreditCardError) reader.readMessage(extensionRegistry));
        break;
      case 17: authorizationMoney = (Money) reader.readMessage(extensionRegistry); break;
      case 18: authorizedAt = reader.readLong(); break;
      case 19: payment3dsUrl = reader.readString(); break;
      case 20: appliedTransactionalFee = (Money) reader.readMessage(extensionRegistry); break;
      case 21: transactionalFee = (TransactionalFee) reader.readMessage(extensionRegistry); break;
      case 22: corporateAccountId = (EntityId) reader.readMessage(extensionRegistry); break;
      // Unknown tags return false and change no field.
      default: return false;
    }
    return true;
  }

  @Override
  public final int getId() {
    return FILE_ID;
  }

  @Override
  public final void appendFields(text.StringSink output, printing.PrintOptions options) {
    output.append("Payment{");
    if (options.shouldAbbreviate()) {
      output.append("..}");
      return;
    }
    format.FieldPrinter fieldPrinter = new format.FieldPrinter(output, options);
    // Starred names mark the seven required fields; with abbreviation on, only Payment{..} is
    // printed.
    fieldPrinter.printMessage(1, "paymentId*", paymentId);
    fieldPrinter.printMessage(2, "referenceId*", referenceId);
    fieldPrinter.printValue(method, 5, "method*");
    fieldPrinter.printMessage(6, "money", money);
    fieldPrinter.printMessage(8, "authorProfileId*", authorProfileId);
    fieldPrinter.printMessage(9, "cardId", cardId);
    fieldPrinter.printValue(paymentStatus, 10, "paymentStatus*");
    fieldPrinter.printValue(requestedAt, 11, "requestedAt*");
    fieldPrinter.printValue(completedAt, 12, "completedAt");
    fieldPrinter.printMessage(13, "payerProfileId*", payerProfileId);
    fieldPrinter.printList(15, "errors", errors);
    fieldPrinter.printMessage(17, "authorizationMoney", authorizationMoney);
    fieldPrinter.printValue(authorizedAt, 18, "authorizedAt");
    fieldPrinter.printString(19, "payment3dsUrl", payment3dsUrl);
    fieldPrinter.printMessage(20, "appliedTransactionalFee", appliedTransactionalFee);
    fieldPrinter.printMessage(21, "transactionalFee", transactionalFee);
    fieldPrinter.printMessage(22, "corporateAccountId", corporateAccountId);
    output.append("}");
  }

  @Override
  public final text.StringSink appendTo(text.StringSink output) {
    protocol.MessageSupport.print(this, output);
    return output;
  }

  @Override
  public final void readFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry)
      throws IOException {
    protocol.MessageSupport.read(this, reader, extensionRegistry);
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialized.
    int state = protocol.MessageSupport.state;
    return BaseLogger.buildMessage(new MessageDispatcher(this, 2));
  }
}
