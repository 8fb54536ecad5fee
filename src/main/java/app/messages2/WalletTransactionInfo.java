/*
 * Extends Money with wallet transaction details under message id 263: a transaction id, timestamp,
 * category, operation, balance, optional comment and generation. writeTo writes the header and
 * calls writeFields, which writes Money's fields first and then, when this class is the one
 * requested, its own fields. Every added field except comment is required. readField maps wire
 * enum codes to TransactionCategory and PaymentCardType constants and hands unknown tags to Money.
 * getKind and getDirection expose the category and operation code for display.
 */
package app.messages2;

import app.api.ApiUtils;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import encoding.MessageWriter;
import messages.EntityId;
import messages.Money;
import java.io.IOException;

public final class WalletTransactionInfo extends Money {
  public static final int MESSAGE_ID = 263;

  /**
   * The numbers are boxed so that null can mean unset, which the required-field checks rely on; a
   * value of 0 still counts as present.
   */
  public java.lang.Long timestamp;
  public TransactionCategory category;
  public PaymentCardType operation;
  public java.lang.Long balance;
  public java.lang.String comment;
  public java.lang.Long generation;

  public EntityId transactionId;

  /**
   * Builds on an existing Money value through Money's constructor, and every added field starts
   * null.
   */
  public WalletTransactionInfo(Money base) {
    super(base);
  }

  @Override
  public final void writeFields(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    // When another class is requested, only the base fields are written.
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(WalletTransactionInfo.class);
    if (isMostDerived) alsoImplemented = null;
    super.writeFields(writer,ignored,alsoImplemented);
    if (isMostDerived) {
      // Each required field is checked just before it is written, so a null balance throws after
      // the transaction id, timestamp, category and operation are already in the writer.
      if (transactionId == null) throw new RequiredFieldException("WalletTransactionInfo","transactionId");
      writer.writeMessage(1,ignored,ignored ? EntityId.class : null,transactionId);
      if (timestamp == null) throw new RequiredFieldException("WalletTransactionInfo","timestamp");
      writer.writeInt64(5,timestamp);
      if (category == null) throw new RequiredFieldException("WalletTransactionInfo","category");
      // The category goes out as its code, so the read table below must use the same codes for a
      // round trip to return the same constant.
      writer.writeEnum(6,category.code);
      if (operation == null) throw new RequiredFieldException("WalletTransactionInfo","operation");
      writer.writeEnum(7,operation.code);
      if (balance == null) throw new RequiredFieldException("WalletTransactionInfo","balance");
      writer.writeInt64(8,balance);
      // The comment is the only optional added field; null writes nothing.
      if (comment != null) writer.writeString(9,comment);
      if (generation == null) throw new RequiredFieldException("WalletTransactionInfo","generation");
      writer.writeInt64(10,generation);
    }
  }

  @Override
  public final boolean hasRequiredFields() {
    // The comment is left out of this check because it is optional, and the base class's own
    // required fields are checked first.
    return super.hasRequiredFields() && transactionId != null && timestamp != null && category != null && operation != null && balance != null && generation != null;
  }

  @Override
  public final void writeTo(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    // For a request naming another class, such as the base class, that class writes the message
    // and no header with this id is produced.
    if (alsoImplemented != null && !alsoImplemented.equals(WalletTransactionInfo.class)) {
      super.writeTo(writer,ignored,alsoImplemented);
      return;
    }
    writer.writeHeader(1,MESSAGE_ID);
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(WalletTransactionInfo.class);
    if (isMostDerived) alsoImplemented = null;
    writeFields(writer,ignored,alsoImplemented);
  }

  @Override
  public final boolean readField(MessageReader reader, ExtensionRegistry ext, int tag) throws IOException {
    switch (tag) {
      case 1: { transactionId = (EntityId)reader.readMessage(ext); break; }
      case 5: { timestamp = reader.readInt64(); break; }
      case 6: {
        // A code that has no case, for example 30, leaves t null.
        TransactionCategory t = null;
        switch (reader.readEnum()) {
          case 0: { t = TransactionCategory.WITHDRAWAL;  break; }
          case 1: { t = TransactionCategory.TOP_UP;  break; }
          case 2: { t = TransactionCategory.ORDER_PAYMENT_CASH;  break; }
          case 26: { t = TransactionCategory.ORDER_PAYMENT_WALLET;  break; }
          case 29: { t = TransactionCategory.ORDER_PAYMENT_CORPORATE_ACCOUNT;  break; }
          case 3: { t = TransactionCategory.ORDER_PAYMENT_CREDIT_CARD;  break; }
          case 14: { t = TransactionCategory.ORDER_PAYMENT_COUPON;  break; }
          case 25: { t = TransactionCategory.ORDER_AUTHORIZATION_WALLET;  break; }
          case 24: { t = TransactionCategory.ORDER_PAYMENT_THIRD_PARTY;  break; }
          case 4: { t = TransactionCategory.SUBSCRIPTION_FEE;  break; }
          case 8: { t = TransactionCategory.EXTRA_DRIVER_LICENSE_FEE;  break; }
          case 9: { t = TransactionCategory.EXTRA_SERVICE_FEE;  break; }
          case 10: { t = TransactionCategory.ORDER_FEE;  break; }
          case 17: { t = TransactionCategory.ORDER_CANCEL_FEE;  break; }
          case 5: { t = TransactionCategory.COMPANY_CHARGE;  break; }
          case 7: { t = TransactionCategory.ADMIN_CHARGE;  break; }
          case 11: { t = TransactionCategory.REFUND;  break; }
          case 20: { t = TransactionCategory.SUSPENDED;  break; }
          case 21: { t = TransactionCategory.REACTIVATED;  break; }
          case 16: { t = TransactionCategory.PAYOUT;  break; }
          case 18: { t = TransactionCategory.GROWTH_DRIVER_FEE;  break; }
          case 27: { t = TransactionCategory.WALLET_TRANSACTION_FEE;  break; }
          case 13: { t = TransactionCategory.CREDIT_CARD_TRANSACTION_FEE;  break; }
          case 23: { t = TransactionCategory.THIRD_PARTY_TRANSACTION_FEE;  break; }
          case 22: { t = TransactionCategory.CREDIT_TRANSFER;  break; }
          case 19: { t = TransactionCategory.MERCHANT_PAYMENT;  break; }
          case 12: { t = TransactionCategory.CASH_TRANSACTION_FEE;  break; }
          case 28: { t = TransactionCategory.CONVERSION;  break; }
          case 15: { t = TransactionCategory.TERMINAL_TRANSACTION_FEE;  break; }
        }
        // The result is assigned even when it is null, so an unmapped code clears a category read
        // earlier, and writing then throws on the missing category.
        category = t;
        break;
      }
      case 7: { 
        // Operation is cleared first, so code 0 or any unmapped code leaves it null: 1 maps to
        // credit, 2 to debit and 3 to authorization.
        operation = null;
        switch (reader.readEnum()) {
          case 1: { operation = PaymentCardType.CREDIT;  break; }
          case 3: { operation = PaymentCardType.AUTHORIZATION;  break; }
          case 2: { operation = PaymentCardType.DEBIT;  break; }
        }
        break;
      }
      case 8: { balance = reader.readInt64(); break; }
      case 9: { comment = reader.readString(); break; }
      case 10: { generation = reader.readInt64(); break; }
      // Tags outside this class's set go to Money, so base fields read in the same loop.
      default: return super.readField(reader,ext,tag);
    }
    return true;
  }

  @Override
  public final int getId() {
    return MESSAGE_ID;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions options) {
    sink.append("WalletTransactionInfo{");
    if (options.isShort()) {
      sink.append("..");
    } else {
      super.appendFields(sink,options);
      // Puts a separator between the base fields and this class's fields.
      FieldPrinter printer = ApiUtils.startFieldsWithSeparator(sink,", ",sink,options);
      printer.field(1,"transactionId*",transactionId);
      // Starred names mark required fields, and comment, the only optional field, has none.
      printer.valueField(timestamp,5,"timestamp*");
      printer.valueField(category,6,"category*");
      printer.valueField(operation,7,"operation*");
      printer.valueField(balance,8,"balance*");
      printer.stringField(9,"comment",comment);
      printer.valueField(generation,10,"generation*");
    }
    sink.append("}");
  }

  @Override
  public final String toString() {
    WalletTransactionInfoToString printer = new WalletTransactionInfoToString(7,this);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(printer);
  }

  /**
   * Leaves every added field null, so hasRequiredFields is false until the required ones are set.
   */
  public WalletTransactionInfo() {}

  /** The transaction's kind (its category), which titles its details screen. */
  public final TransactionCategory getKind() {
    // This is null when no category was set or when the wire code had no mapping.
    return category;
  }

  /** The operation's wire code (2: debit), by which the details screen marks the amount. */
  public final int getDirection() {
    // A null operation gives 0, which the read table maps to no constant, so 0 here means unset.
    return operation == null ? 0 : operation.code;
  }
}
