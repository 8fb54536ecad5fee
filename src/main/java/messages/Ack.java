/*
 * Serializes a single acknowledgement id as a message with no required fields, so isInitialized is
 * always true. writeTo emits type id 3 under tag 1 and then the id under tag 2. mergeFrom fills
 * the id back from tag 2, while readFrom and appendTo pass the object on to MessageSupport.
 */
package messages;

import app.api.ApiUtils;
import app.api.State;
import app.log.BaseLogger;
import java.io.IOException;

public final class Ack implements protocol.Message {
  static final int FILE_ID = 3;

  public long ackId;

  public Ack(long ackId) {
    this.ackId = ackId;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    // Any target class other than Ack is rejected before anything is written, so past this check
    // the target is either null or Ack.
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(Ack.class)) {
      throw new RuntimeException(ApiUtils.mismatchMessage(Ack.class, " does not extends ", targetClassEncryptedByPublicKey));
    }
    output.writeInt(1, FILE_ID);
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(Ack.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    // Given the checks above, this is always true here, and ackId is written even when it is 0,
    // unlike the zero-skipped longs in Payment.
    if (targetClassEncryptedByPublicKey == null) {
      output.writeLong(2, ackId);
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      case 2: ackId = reader.readLong(); break;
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
    // Prints a compact form such as ack#42, without the braces or the abbreviation check that the
    // other messages use.
    output.builder.append("ack#");
    output.builder.append(ackId);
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
    return BaseLogger.buildMessage(new State(29, this));
  }

  public Ack() {}
}
