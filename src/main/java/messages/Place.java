/*
 * Place wrapping a required nested PointMessage and an optional placeId string. writeTo emits type
 * id 787, then the point under tag 2 and placeId under tag 3, throwing if point is null; mergeFrom
 * reads the same two tags back. The one-argument constructor sets point, leaving only placeId to
 * add. The no-argument constructor leaves isInitialized false until point is set.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class Place implements protocol.Message {
  static final int FILE_ID = 787;

  public PointMessage point;
  public String placeId;

  public Place(PointMessage point) {
    this.point = point;
  }

  @Override
  public final boolean isInitialized() {
    return (point != null);
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    // Only Place itself or no target is accepted; any other target throws before the type id is
    // written.
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(Place.class)) {
      throw new RuntimeException(ApiUtils.mismatchMessage(Place.class, " does not extends ", targetClassEncryptedByPublicKey));
    }
    output.writeInt(1, FILE_ID);
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(Place.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    if (targetClassEncryptedByPublicKey == null) {
      // The type id is already written when this throws, so output holds a partial message.
      if (point == null) {
        throw new protocol.RequiredFieldException("Place", "point");
      }
      output.writeMessage(2, isNested, isNested ? PointMessage.class : null, point);
      if (placeId != null) {
        output.writeString(3, placeId);
      }
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      // A second tag 2 replaces the earlier point, and the cast fails if the nested message is not
      // a PointMessage.
      case 2: point = (PointMessage) reader.readMessage(extensionRegistry); break;
      case 3: placeId = reader.readString(); break;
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
    output.append("Place{");
    if (options.shouldAbbreviate()) {
      output.append("..}");
      return;
    }
    format.FieldPrinter fieldPrinter = new format.FieldPrinter(output, options);
    // The star marks point as the required field.
    fieldPrinter.printMessage(2, "point*", point);
    fieldPrinter.printString(3, "placeId", placeId);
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
    return BaseLogger.buildMessage(new ToStringFunction(this, 23));
  }

  public Place() {}
}
