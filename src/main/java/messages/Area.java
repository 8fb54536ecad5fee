/*
 * Area is a message with no fields of its own. On write it emits only its type id, after checking
 * that the requested type is Area or null. On read it takes no fields. When printed it shows an
 * empty body.
 */
package messages;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import java.io.IOException;
import registry.ExtensionRegistry;
import app.log.BaseLogger;
import printing.PrintOptions;
import encoding.MessageWriter;
import text.StringSink;

public class Area implements Message {
  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public void writeTo(MessageWriter messageWriter, boolean inSpecifiedField, Class requiredType) throws IOException {
    // A null required type, or Area itself, is accepted and normalised to null. Any other class
    // throws before anything reaches the writer.
    if (requiredType == null || requiredType.equals(Area.class)) {
      requiredType = null;
    } else {
      throw new RuntimeException(getClass() + " does not extends " + requiredType);
    }
    // Field 1 carries the type id, the same 784 that getId returns, ahead of the (empty) field
    // section.
    messageWriter.writeInt32(1, 784);
    writeFields(messageWriter, inSpecifiedField, requiredType);
  }

  @Override
  public boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int i) throws IOException {
    // Every field number is reported as unhandled, because Area defines no fields to fill.
    return false;
  }

  @Override
  public int getId() {
    return 784;
  }

  @Override
  public void appendFields(StringSink sink, PrintOptions printOptions) {
    sink.append("Area{");
    // With no fields, the output is "Area{..}" in compact mode and "Area{}" otherwise.
    sink.append(printOptions.isCompact() ? "..}" : "}");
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
    PrinterConsumer consumer = new PrinterConsumer(this, 19);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(consumer);
  }

  public void writeFields(MessageWriter messageWriter, boolean writeTypes, Class clazz) throws IOException {
    if (clazz != null) {
      clazz.equals(Area.class);
    }
  }

  public Area() {}

  public Area(int i) {}
}
