/*
 * Login request carrying identity references as nested EntityId messages, a resend flag and an
 * optional Location. The two required fields, authPermitId and resendAllData, are checked by
 * isInitialized and enforced by writeTo, which throws when either is missing. After type id 146,
 * the fields go out under tags 1 to 4, 10 and 20, and mergeFrom reads them back by the same tags.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import java.io.IOException;

public final class LoginRequest implements protocol.Message {
  static final int FILE_ID = 146;

  public EntityId authPermitId;
  public EntityId companyId;
  public EntityId profileId;
  public EntityId sessionId;
  public Boolean resendAllData;
  public Location userLocation;

  /**
   * Sets the two fields that isInitialized requires; the ids and the location stay null until
   * assigned.
   */
  public LoginRequest(EntityId authPermitId, Boolean resendAllData) {
    this.authPermitId = authPermitId;
    this.resendAllData = resendAllData;
  }

  @Override
  public final boolean isInitialized() {
    return (authPermitId != null) && (resendAllData != null);
  }

  @Override
  public final void writeTo(encoding.MessageWriter output, boolean isNested, Class targetClassEncryptedByPublicKey)
      throws IOException {
    // LoginRequest accepts only itself as a target class; any other non-null target throws before
    // the type id is written.
    if (targetClassEncryptedByPublicKey != null && !targetClassEncryptedByPublicKey.equals(LoginRequest.class)) {
      throw new RuntimeException(ApiUtils.mismatchMessage(LoginRequest.class, " does not extends ", targetClassEncryptedByPublicKey));
    }
    output.writeInt(1, FILE_ID);
    if (targetClassEncryptedByPublicKey != null && targetClassEncryptedByPublicKey.equals(LoginRequest.class)) {
      targetClassEncryptedByPublicKey = null;
    }
    if (targetClassEncryptedByPublicKey == null) {
      if (authPermitId == null) {
        throw new protocol.RequiredFieldException("LoginRequest", "authPermitId");
      }
      // Each nested write passes the field's own class as the target only when isNested is true;
      // otherwise the target is null.
      output.writeMessage(1, isNested, isNested ? EntityId.class : null, authPermitId);
      if (companyId != null) {
        output.writeMessage(2, isNested, isNested ? EntityId.class : null, companyId);
      }
      if (profileId != null) {
        output.writeMessage(3, isNested, isNested ? EntityId.class : null, profileId);
      }
      if (sessionId != null) {
        output.writeMessage(4, isNested, isNested ? EntityId.class : null, sessionId);
      }
      // This check runs after tags 1 to 4 are written, so a request with authPermitId set and
      // resendAllData null still emits the type id and tags 1 to 4 before throwing.
      if (resendAllData == null) {
        throw new protocol.RequiredFieldException("LoginRequest", "resendAllData");
      }
      output.writeBoolean(10, resendAllData);
      if (userLocation != null) {
        output.writeMessage(20, isNested, isNested ? Location.class : null, userLocation);
      }
    }
  }

  @Override
  public final boolean mergeFrom(protocol.MessageReader reader, registry.ExtensionRegistry extensionRegistry,
      int tagNumber) throws IOException {
    switch (tagNumber) {
      // Each tag assigns its field outright, so a tag seen twice keeps the last value, and the
      // cast fails if the nested message is of another type.
      case 1: authPermitId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 2: companyId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 3: profileId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 4: sessionId = (EntityId) reader.readMessage(extensionRegistry); break;
      case 10: resendAllData = reader.readBoolean(); break;
      case 20: userLocation = (Location) reader.readMessage(extensionRegistry); break;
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
    output.append("LoginRequest{");
    if (options.shouldAbbreviate()) {
      output.append("..}");
      return;
    }
    format.FieldPrinter fieldPrinter = new format.FieldPrinter(output, options);
    // Starred names mark the fields that isInitialized requires.
    fieldPrinter.printMessage(1, "authPermitId*", authPermitId);
    fieldPrinter.printMessage(2, "companyId", companyId);
    fieldPrinter.printMessage(3, "profileId", profileId);
    fieldPrinter.printMessage(4, "sessionId", sessionId);
    fieldPrinter.printValue(resendAllData, 10, "resendAllData*");
    fieldPrinter.printMessage(20, "userLocation", userLocation);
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
    return BaseLogger.buildMessage(new PrintableLoginRequest(this, 14));
  }

  /**
   * Leaves every field null, so isInitialized is false until authPermitId and resendAllData are
   * set, for example by mergeFrom.
   */
  public LoginRequest() {}
}
