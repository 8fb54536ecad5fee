/*
 * Card-payment request that extends PaymentOrderRequestData with one optional cvv string under tag
 * 2. writeTo writes type id 1477 and then calls writeFields, which runs the parent's writeFields
 * first. A target class other than this one sends the write to the parent's writeTo instead. The
 * class has no required fields of its own, so isInitialized is always true.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class CardPaymentRequestData extends PaymentOrderRequestData {
  static final int FILE_ID = 1477;

  public String cvv;

  @Override
  public final void writeFields(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    // Clearing a matching target lets both the parent and this class write their fields; any other
    // target reaches the parent unchanged and skips cvv.
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(CardPaymentRequestData.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    super.writeFields(output, isNested, targetClassEncryptedByPublicKey);
    if (targetClassEncryptedByPublicKey == null) {
      if (cvv != null) {
        output.writeString(2, cvv);
      }
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(CardPaymentRequestData.class)) {
      super.writeTo(output, isNested, targetClassEncryptedByPublicKey);
    } else {
      output.writeInt(1, FILE_ID);
      writeFields(output, isNested, targetClassEncryptedByPublicKey);
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      case 2: cvv = reader.readString(); break;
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
    output.append("CardPaymentRequestData{");
    if (options.shouldAbbreviate()) {
      output.append("..}");
      return;
    }
    super.appendFields(output, options);
    // The cvv value itself is never printed: a set cvv shows as *** and a null one as null.
    ApiUtils.startFieldsWithSeparator(output, ", ", output, options).printString(2, "cvv", cvv == null ? null : "***");
    output.append("}");
  }

  @Override
  public final String toString() {
    // Reading the field makes sure MessageSupport is initialized.
    int state = protocol.MessageSupport.state;
    return BaseLogger.buildMessage(new MessageConsumer(this, 17));
  }
}
