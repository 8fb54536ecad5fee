/*
 * Gives the fields inherited from PayuAddCardBase their own message id, 653, and adds no fields of
 * its own. writeTo writes a header with this id only when the caller asks for this class or for no
 * class; otherwise the base class writes the message. Field writing, reading and the
 * initialization check all go to the base unchanged.
 */
package app.messages2;

import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;
import encoding.MessageWriter;
import java.io.IOException;

public final class BraintreeAddCardInfo extends PayuAddCardBase {
  public static final int MESSAGE_ID = 653;

  @Override
  public final void writeFields(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(BraintreeAddCardInfo.class);
    // A request naming this class becomes null before delegating, so the base class sees the same
    // value as when no class was named.
    if (isMostDerived) alsoImplemented = null;
    super.writeFields(writer,ignored,alsoImplemented);
  }

  @Override
  public final boolean isInitialized() {
    return super.isInitialized();
  }

  @Override
  public final void writeTo(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    // Any other requested class skips this message's header entirely and hands the whole write to
    // the base class.
    if (alsoImplemented != null && !alsoImplemented.equals(BraintreeAddCardInfo.class)) {
      super.writeTo(writer,ignored,alsoImplemented);
      return;
    }
    writer.writeHeader(1,MESSAGE_ID);
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(BraintreeAddCardInfo.class);
    if (isMostDerived) alsoImplemented = null;
    writeFields(writer,ignored,alsoImplemented);
  }

  @Override
  public final boolean readField(MessageReader reader, ExtensionRegistry ext, int tag) throws IOException {
    return super.readField(reader,ext,tag);
  }

  @Override
  public final int getId() {
    return MESSAGE_ID;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions options) {
    sink.append("BraintreeAddCardInfo{");
    // Short printing hides the base fields behind "..".
    if (options.isShort()) {
      sink.append("..");
    } else {
      super.appendFields(sink,options);
      // The separator follows the base fields directly, so the closing brace comes after ", ".
      sink.append(", ");
    }
    sink.append("}");
  }

  @Override
  public final String toString() {
    MessageToStringHelper printer = new MessageToStringHelper(this,9);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(printer);
  }

}
