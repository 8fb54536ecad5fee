/*
 * Card-account payload that extends PaymentAccountResponseData. writeTo emits type id 1489 under
 * tag 1 and then calls writeContents, which runs the parent's writeContents before adding the card
 * fields under tags 2 to 8. When a target class other than this one is given, writeTo hands the
 * whole job to the parent's writeTo instead. mergeFrom decodes tags 2 to 8 one per call, and
 * isDefault is the only field that must be set for isInitialized to hold.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class CardAccountResponseData extends PaymentAccountResponseData {
  static final int FILE_ID = 1489;

  public Boolean isDefault;
  public String displayName;
  public String formattedName;
  public CardType type;
  public boolean cvvRequired;
  public String card3dsUrl;
  public String encrypted3dsPageBody;

  @Override
  public final void writeContents(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    // A target equal to this class means write everything, so it is cleared before the parent sees
    // it; any other target is passed on unchanged and suppresses the card fields below.
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(CardAccountResponseData.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    super.writeContents(output, isNested, targetClassEncryptedByPublicKey);
    if (targetClassEncryptedByPublicKey == null) {
      // This throw comes after the type id and the parent's fields are already in output, so a
      // failure leaves a partly written message.
      if (isDefault == null) {
        throw new protocol.RequiredFieldException("CardAccountResponseData", "isDefault");
      }
      output.writeBoolean(2, isDefault);
      if (displayName != null) {
        output.writeString(3, displayName);
      }
      if (formattedName != null) {
        output.writeString(4, formattedName);
      }
      if (type != null) {
        output.writeEnum(5, type.code);
      }
      // false is never written, so a reader that sees no tag 6 keeps the default false, and the
      // two cases look the same on the wire.
      if (cvvRequired) {
        output.writeBoolean(6, cvvRequired);
      }
      if (card3dsUrl != null) {
        output.writeString(7, card3dsUrl);
      }
      if (encrypted3dsPageBody != null) {
        output.writeString(8, encrypted3dsPageBody);
      }
    }
  }

  @Override
  public final boolean isInitialized() {
    return (isDefault != null);
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(CardAccountResponseData.class)) {
      super.writeTo(output, isNested, targetClassEncryptedByPublicKey);
    } else {
      output.writeInt(1, FILE_ID);
      writeContents(output, isNested, targetClassEncryptedByPublicKey);
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      case 2: isDefault = reader.readBoolean(); break;
      case 3: displayName = reader.readString(); break;
      case 4: formattedName = reader.readString(); break;
      case 5:
        // Codes not listed here, such as 0 or 7, set type to null rather than failing; reading
        // code 7 leaves type null, and tag 5 is then skipped on the next write.
        switch (reader.readInt()) {
          case 1: type = CardType.VISA; break;
          case 2: type = CardType.MASTER_CARD; break;
          case 3: type = CardType.AMERICAN_EXPRESS; break;
          case 4: type = CardType.DISCOVER; break;
          case 5: type = CardType.JCB; break;
          case 6: type = CardType.CARTE_BLANCHE; break;
          case 8: type = CardType.DINERS_CLUB_INTERNATIONAL; break;
          case 9: type = CardType.LASER; break;
          case 10: type = CardType.MAESTRO; break;
          case 11: type = CardType.SOLO; break;
          case 12: type = CardType.SWITCH; break;
          case 13: type = CardType.UNKNOWN; break;
          case 14: type = CardType.BELKART; break;
          case 15: type = CardType.UATP; break;
          case 16: type = CardType.RUPAY; break;
          case 17: type = CardType.UNIONPAY; break;
          case 18: type = CardType.ELO; break;
          case 19: type = CardType.CABAL; break;
          case 20: type = CardType.MADA; break;
          case 21: type = CardType.HIPERCARD; break;
          case 22: type = CardType.CODENSA; break;
          default: type = null; break;
        }
        break;
      case 6: cvvRequired = reader.readBoolean(); break;
      case 7: card3dsUrl = reader.readString(); break;
      case 8: encrypted3dsPageBody = reader.readString(); break;
      // Unknown tags return false and leave every field unchanged.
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
    output.append("CardAccountResponseData{");
    // With abbreviation on, only the class name and ..} are printed, and the parent's fields are
    // skipped too.
    if (options.shouldAbbreviate()) {
      output.append("..}");
      return;
    }
    super.appendFields(output, options);
    format.FieldPrinter fieldPrinter = ApiUtils.startFieldsWithSeparator(output, ", ", output, options);
    // The trailing * marks the one required field, matching the isInitialized check.
    fieldPrinter.printValue(isDefault, 2, "isDefault*");
    fieldPrinter.printString(3, "displayName", displayName);
    fieldPrinter.printString(4, "formattedName", formattedName);
    fieldPrinter.printValue(type, 5, "type");
    fieldPrinter.printValue(cvvRequired, 6, "cvvRequired");
    fieldPrinter.printString(7, "card3dsUrl", card3dsUrl);
    fieldPrinter.printString(8, "encrypted3dsPageBody", encrypted3dsPageBody);
    output.append("}");
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialized.
    int state = protocol.MessageSupport.state;
    return BaseLogger.buildMessage(new MessageConsumer(this, 16));
  }
}
