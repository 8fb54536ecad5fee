/*
 * CreditCardInfo is a stored payment card. cardId, status, isDefault, paymentGatewayId and
 * createdAt are required, and the other fields are optional. writeTo validates the requested type,
 * writes type id 160 in field 1, and hands off to writeFields, which writes fields in ascending
 * number order from 1 to 41. writeFields throws RequiredFieldException when it reaches a missing
 * required field. readField maps each field number back to a member: it translates status codes
 * through an explicit table, resolves the card network with CardNetwork.fromCode, and appends
 * repeated error entries to a lazily created list. appendFields prints in the same field order.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import registry.ExtensionRegistry;
import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import encoding.MessageWriter;
import text.StringSink;

public class CreditCardInfo implements Message {
  public Long createdAt;
  public String displayName;
  public EntityId merchantId;
  public EntityId paymentGatewayId;
  /**
   * Being a primitive, cvvRequired defaults to false. writeFields writes it only when true, so
   * false and absent look the same once encoded.
   */
  public boolean cvvRequired;
  public String formattedName;
  public String holderName;
  public String expireMonth;
  public String expireYear;
  public String paymentGatewayName;
  public Boolean isDefault;
  public TransactionalFee transactionalFee;
  public ValidationStatus status;
  public EntityId cardId;
  public CardNetwork type;
  /**
   * Holds CreditCardError entries from repeated field 9. It stays null until the first entry is
   * read.
   */
  public ArrayList errors;
  public String card3dsUrl;
  public String encrypted3dsPageBody;
  public Money minimumPaymentAmount;

  @Override
  public boolean isValid() {
    // These are the same five fields whose absence makes writeFields throw.
    return cardId != null && status != null && isDefault != null && paymentGatewayId != null && createdAt != null;
  }

  @Override
  public void writeTo(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    if (requiredType == null || requiredType.equals(CreditCardInfo.class)) {
      requiredType = null;
    } else {
      throw new RuntimeException(getClass() + " does not extends " + requiredType);
    }
    messageWriter.writeInt32(1, 160);
    // After the check above, requiredType is null here, so writeFields writes every field.
    writeFields(messageWriter, inSpecifiedField, requiredType);
  }

  @Override
  public boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
    switch (fieldNumber) {
      case 1:
        cardId = (EntityId) messageReader.readMessage(extensionRegistry);
        return true;

      case 3:
        int readEnumValue = messageReader.readEnumValue();
        // Codes map as 1 NOT_VALIDATED, 2 ACCEPTED, 3 REJECTED, 4 DELETED, 5 EXPIRED, 10 ERROR, 11
        // PROCESSING_3DS, 12 VALIDATING_3DS and 13 ACCEPTED_PENDING. For example, 11 fails the
        // tests for 1 through 10 and yields PROCESSING_3DS. Any other code, such as 0 or 6, stores
        // null, which makes isValid false and writeFields throw.
        this.status = readEnumValue != 1 ? readEnumValue != 2 ? readEnumValue != 3 ? readEnumValue != 4 ? readEnumValue != 5 ? readEnumValue != 10 ? readEnumValue != 11 ? readEnumValue != 12 ? readEnumValue != 13 ? null : ValidationStatus.ACCEPTED_PENDING : ValidationStatus.VALIDATING_3DS : ValidationStatus.PROCESSING_3DS : ValidationStatus.ERROR : ValidationStatus.EXPIRED : ValidationStatus.DELETED : ValidationStatus.REJECTED : ValidationStatus.ACCEPTED : ValidationStatus.NOT_VALIDATED;
        return true;

      case 9:
        // Each field 9 occurrence appends one error, keeping the order in which they were read.
        // The list is not cleared here, so reading into an instance that already has errors adds
        // to them.
        if (this.errors == null) {
          this.errors = new ArrayList();
        }
        this.errors.add((CreditCardError) messageReader.readMessage(extensionRegistry));
        return true;

      case 10:
        this.isDefault = messageReader.readBool();
        return true;

      case 11:
        displayName = messageReader.readString();
        return true;

      case 16:
        paymentGatewayId = (EntityId) messageReader.readMessage(extensionRegistry);
        return true;

      case 17:
        type = CardNetwork.fromCode(messageReader.readEnumValue());
        return true;

      case 18:
        paymentGatewayName = messageReader.readString();
        return true;

      case 19:
        formattedName = messageReader.readString();
        return true;

      case 20:
        // The read value is boxed into the Long, so createdAt becomes non-null once field 20 has
        // been read.
        createdAt = messageReader.readInt64();
        return true;

      case 25:
        cvvRequired = messageReader.readBool();
        return true;

      case 26:
        holderName = messageReader.readString();
        return true;

      case 27:
        expireYear = messageReader.readString();
        return true;

      case 28:
        expireMonth = messageReader.readString();
        return true;

      case 29:
        card3dsUrl = messageReader.readString();
        return true;

      case 38:
        merchantId = (EntityId) messageReader.readMessage(extensionRegistry);
        return true;

      case 39:
        minimumPaymentAmount = (Money) messageReader.readMessage(extensionRegistry);
        return true;

      case 40:
        transactionalFee = (TransactionalFee) messageReader.readMessage(extensionRegistry);
        return true;

      case 41:
        encrypted3dsPageBody = messageReader.readString();
        return true;

      // Unknown field numbers return false without consuming anything from the reader.
      default:
        return false;
    }
  }

  @Override
  public int getId() {
    return 160;
  }

  @Override
  public void appendFields(StringSink sink, PrintOptions printOptions) {
    String str;
    sink.append("CreditCardInfo{");
    // Compact mode prints only "CreditCardInfo{..}". The full form prints all nineteen fields,
    // with "*" marking the five required ones.
    if (printOptions.isCompact()) {
      str = "..}";
    } else {
      FieldPrinter fieldPrinter = new FieldPrinter(sink, printOptions);
      fieldPrinter.printMessage(1, "cardId*", cardId);
      fieldPrinter.printValue(status, 3, "status*");
      fieldPrinter.printList(9, "errors", errors);
      fieldPrinter.printValue(isDefault, 10, "isDefault*");
      fieldPrinter.printString(11, "displayName", displayName);
      fieldPrinter.printMessage(16, "paymentGatewayId*", paymentGatewayId);
      fieldPrinter.printValue(type, 17, "type");
      fieldPrinter.printString(18, "paymentGatewayName", paymentGatewayName);
      fieldPrinter.printString(19, "formattedName", formattedName);
      fieldPrinter.printValue(createdAt, 20, "createdAt*");
      fieldPrinter.printValue(cvvRequired, 25, "cvvRequired");
      fieldPrinter.printString(26, "holderName", holderName);
      fieldPrinter.printString(27, "expireYear", expireYear);
      fieldPrinter.printString(28, "expireMonth", expireMonth);
      fieldPrinter.printString(29, "card3dsUrl", card3dsUrl);
      fieldPrinter.printMessage(38, "merchantId", merchantId);
      fieldPrinter.printMessage(39, "minimumPaymentAmount", minimumPaymentAmount);
      fieldPrinter.printMessage(40, "transactionalFee", transactionalFee);
      fieldPrinter.printString(41, "encrypted3dsPageBody", encrypted3dsPageBody);
      str = "}";
    }
    sink.append(str);
  }

  @Override
  public final StringSink writeUnknownFields(StringSink sink) {
    MessageUtil.appendUnknownFields(this, sink);
    return sink;
  }

  @Override
  public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
    MessageUtil.mergeUnknownFields(this, messageReader, extensionRegistry);
  }

  @Override
  public String toString() {
    PrinterConsumer consumer = new PrinterConsumer(this, 1);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(consumer);
  }

  /**
   * A class other than CreditCardInfo, or null, makes this return before writing any field.
   * writeTo only ever passes null, so that early return applies only to direct calls.
   */
  public void writeFields(MessageWriter messageWriter, boolean writeTypes, Class clazz) throws IOException {
    if (clazz != null) {
      if (clazz.equals(CreditCardInfo.class)) {
        clazz = null;
      }
    }
    if (clazz != null) {
      return;
    }

    // writing field 1
    if (cardId == null) {
      // Required checks run in field order, interleaved with the writes. For example, a missing
      // status throws after the type id and cardId are already written.
      throw new RequiredFieldException("CreditCardInfo", "cardId");
    }
    // When writeTypes is true this holds EntityId.class. It is used for cardId and reused for
    // merchantId in field 38.
    Class<EntityId> entityIdClass = null;
    if (writeTypes) {
      entityIdClass = EntityId.class;
    }
    messageWriter.writeMessage(1, writeTypes, entityIdClass, cardId);

    // writing field 3
    if (status == null) {
      throw new RequiredFieldException("CreditCardInfo", "status");
    }
    messageWriter.writeEnum(3, status.code);

    // writing field 9 (repeated)
    ArrayList errors = this.errors;
    if (errors != null) {
      Iterator it = errors.iterator();
      while (it.hasNext()) {
        messageWriter.writeMessage(9, writeTypes, writeTypes ? CreditCardError.class : null, (CreditCardError) it.next());
      }
    }

    // writing field 10
    if (isDefault == null) {
      throw new RequiredFieldException("CreditCardInfo", "isDefault");
    }
    messageWriter.writeBool(10, isDefault);

    // writing field 11
    String str = displayName;
    if (str != null) {
      messageWriter.writeString(11, str);
    }

    // writing field 16
    if (paymentGatewayId == null) {
      throw new RequiredFieldException("CreditCardInfo", "paymentGatewayId");
    }
    messageWriter.writeMessage(16, writeTypes, writeTypes ? EntityId.class : null, paymentGatewayId);

    // writing field 17
    CardNetwork cardNetwork = type;
    if (cardNetwork != null) {
      messageWriter.writeEnum(17, cardNetwork.code);
    }

    // writing field 18
    String gatewayName = paymentGatewayName;
    if (gatewayName != null) {
      messageWriter.writeString(18, gatewayName);
    }

    // writing field 19
    String formatted = formattedName;
    if (formatted != null) {
      messageWriter.writeString(19, formatted);
    }

    // writing field 20
    if (createdAt == null) {
      throw new RequiredFieldException("CreditCardInfo", "createdAt");
    }
    messageWriter.writeInt64(20, createdAt);

    // writing field 25
    boolean z = cvvRequired;
    // Only true is written, matching the primitive default of false described on the field.
    if (z) {
      messageWriter.writeBool(25, z);
    }

    // writing field 26
    String holder = holderName;
    if (holder != null) {
      messageWriter.writeString(26, holder);
    }

    // writing field 27
    String year = expireYear;
    if (year != null) {
      messageWriter.writeString(27, year);
    }

    // writing field 28
    String month = expireMonth;
    if (month != null) {
      messageWriter.writeString(28, month);
    }

    // writing field 29
    String url3ds = card3dsUrl;
    if (url3ds != null) {
      messageWriter.writeString(29, url3ds);
    }

    // writing field 38
    EntityId entityId = merchantId;
    if (entityId != null) {
      // If writeTypes is true, entityIdClass already holds EntityId.class from field 1; otherwise
      // it stays null. Either way, merchantId gets the same required type that cardId received.
      if (writeTypes) {
        entityIdClass = EntityId.class;
      }
      messageWriter.writeMessage(38, writeTypes, entityIdClass, entityId);
    }

    // writing field 39
    Money money = minimumPaymentAmount;
    if (money != null) {
      // The nested required type follows the same rule as every other message field here: the
      // concrete class when writeTypes is true, null otherwise.
      messageWriter.writeMessage(39, writeTypes, writeTypes ? Money.class : null, money);
    }

    // writing field 40
    TransactionalFee transactionalFee2 = transactionalFee;
    if (transactionalFee2 != null) {
      messageWriter.writeMessage(40, writeTypes, writeTypes ? TransactionalFee.class : null, transactionalFee2);
    }

    // writing field 41
    String pageBody = encrypted3dsPageBody;
    if (pageBody != null) {
      messageWriter.writeString(41, pageBody);
    }
  }
}
