/*
 * Restriction on a profile that pairs a cancellation reason with a till value, both required by
 * isInitialized and by writeTo. writeTo emits type id 916, then the reason under tag 1 and till
 * under tag 2; mergeFrom reads them back one tag per call.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class ProfileRestriction implements protocol.Message {
  static final int FILE_ID = 916;

  public CancellationError reason;
  /**
   * Boxed so that null can mean unset; writeTo throws rather than writing it when null.
   */
  public Long till;

  @Override
  public final boolean isInitialized() {
    return (reason != null) && (till != null);
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(ProfileRestriction.class)) {
      throw new RuntimeException(ApiUtils.mismatchMessage(ProfileRestriction.class, " does not extends ", targetClassEncryptedByPublicKey));
    }
    output.writeInt(1, FILE_ID);
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(ProfileRestriction.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    if (targetClassEncryptedByPublicKey == null) {
      if (reason == null) {
        throw new protocol.RequiredFieldException("ProfileRestriction", "reason");
      }
      // The code written is always 1, whatever non-null reason holds, and mergeFrom maps 1 back to
      // TOO_MANY_CANCELLATIONS, so any reason reads back as that constant.
      output.writeEnum(1, 1);
      // Both required checks run after the type id is written, so a missing till throws with the
      // id and reason already in output.
      if (till == null) {
        throw new protocol.RequiredFieldException("ProfileRestriction", "till");
      }
      output.writeLong(2, till);
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      // Only code 1 is recognized; any other value, such as 2, sets reason to null, which makes
      // isInitialized false and a later writeTo throw.
      case 1: reason = (reader.readInt() == 1) ? CancellationError.TOO_MANY_CANCELLATIONS : null; break;
      case 2: till = reader.readLong(); break;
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
    output.append("ProfileRestriction{");
    if (options.shouldAbbreviate()) {
      output.append("..}");
      return;
    }
    format.FieldPrinter fieldPrinter = new format.FieldPrinter(output, options);
    fieldPrinter.printValue(reason, 1, "reason*");
    fieldPrinter.printValue(till, 2, "till*");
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
    return BaseLogger.buildMessage(new MessageDispatcher(this, 20));
  }
}
