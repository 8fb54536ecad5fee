/*
 * IdentifiedMessageEntry pairs an EntityId with a nested message of any type, and both are
 * required. writeTo checks the requested type, writes type id 684 in field 1, then writes
 * messageId as field 1 and the nested message as field 2. It throws RequiredFieldException if
 * either is null. readField fills the two fields by number, and appendFields prints both marked
 * with "*".
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import registry.ExtensionRegistry;
import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import encoding.MessageWriter;
import text.StringSink;

public final class IdentifiedMessageEntry implements Message {
  public EntityId messageId;
  /**
   * The nested message can be any Message implementation. readField stores whatever the reader
   * returns for field 2 without a cast.
   */
  public Message message;

  @Override
  public final boolean isValid() {
    return messageId != null && message != null;
  }

  @Override
  public final void writeTo(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    if (requiredType == null || requiredType.equals(IdentifiedMessageEntry.class)) {
      requiredType = null;
    } else {
      throw new RuntimeException(ApiUtils.mismatchMessage(IdentifiedMessageEntry.class, " does not extends ", requiredType));
    }
    messageWriter.writeInt32(1, 684);
    if (requiredType != null) {
      return;
    }

    // writing field 1
    EntityId entityId = messageId;
    // The type id has already been written at this point, so a missing messageId leaves only that
    // in the writer.
    if (entityId == null) {
      throw new RequiredFieldException("IdentifiedMessageEntry", "messageId");
    }
    // EntityId.class is passed as the nested required type only when inSpecifiedField is true.
    messageWriter.writeMessage(1, inSpecifiedField, inSpecifiedField ? EntityId.class : null, entityId);

    // writing field 2
    Message message2 = message;
    if (message2 == null) {
      throw new RequiredFieldException("IdentifiedMessageEntry", "message");
    }
    if (inSpecifiedField) {
      int flags = MessageUtil.flags;
    }
    // A null required type is always passed here, because the nested message's concrete class is
    // not fixed. Only inSpecifiedField is forwarded.
    messageWriter.writeMessage(2, inSpecifiedField, null, message2);
  }

  @Override
  public final boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
    // Field 1 holds the id and field 2 the nested message. Any other number returns false without
    // reading.
    if (fieldNumber != 1) {
      if (fieldNumber != 2) {
        return false;
      }
      // There is no cast, unlike field 1, so any message type the reader produces is accepted.
      message = messageReader.readMessage(extensionRegistry);
    } else {
      messageId = (EntityId) messageReader.readMessage(extensionRegistry);
    }
    return true;
  }

  @Override
  public final int getId() {
    return 684;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions printOptions) {
    String str;
    sink.append("IdentifiedMessageEntry{");
    if (printOptions.isCompact()) {
      str = "..}";
    } else {
      FieldPrinter fieldPrinter = new FieldPrinter(sink, printOptions);
      fieldPrinter.printMessage(1, "messageId*", messageId);
      fieldPrinter.printMessage(2, "message*", message);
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
  public final String toString() {
    PrintableLoginRequest printable = new PrintableLoginRequest(this, 10);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(printable);
  }
}
