/*
 * Response carrying a list of fixed-price fare descriptions under message id 274. The write path
 * emits the header and then one nested tag-2 message per list element. The read path appends each
 * tag-2 message it meets and reports every other tag as not handled by returning false.
 * appendFields prints the list unless short printing is asked for. With no required field,
 * isInitialized is always true.
 */
package app.messages2;

import app.api.ApiUtils;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import text.StringSink;
import encoding.MessageWriter;
import java.io.IOException;

public final class FixedPriceFaresResponse implements Message {
  public static final int MESSAGE_ID = 274;

  /**
   * Raw list of FixedPriceFareDescription elements; any other element type fails the cast during
   * writing, and null writes no entries.
   */
  public java.util.ArrayList fixedPriceFareDescriptions;

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void writeTo(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    // This class has no base message to fall back on, so naming any other class throws with a
    // mismatch message.
    if (alsoImplemented != null && !alsoImplemented.equals(FixedPriceFaresResponse.class))
      throw new java.lang.RuntimeException(ApiUtils.mismatchMessage(
          FixedPriceFaresResponse.class," does not extends ",alsoImplemented));
    writer.writeHeader(1,MESSAGE_ID);
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(FixedPriceFaresResponse.class);
    if (isMostDerived) alsoImplemented = null;
    // isMostDerived is always true here, because every other case has already thrown.
    if (isMostDerived) {
      // A null list and an empty list both produce only the header.
      if (fixedPriceFareDescriptions != null)
        for (final Object x : fixedPriceFareDescriptions)
          writer.writeMessage(2,ignored,ignored ? FixedPriceFareDescription.class : null,(FixedPriceFareDescription)x);
    }
  }

  @Override
  public final boolean mergeField(MessageReader reader, ExtensionRegistry ext, int tag) throws IOException {
    switch (tag) {
      case 2: {
        // The list is created on the first entry, so it stays null if the input has no tag-2
        // entry.
        if (fixedPriceFareDescriptions == null) fixedPriceFareDescriptions = new java.util.ArrayList();
        fixedPriceFareDescriptions.add((FixedPriceFareDescription)reader.readMessage(ext));
        break;
      }
      // Unknown tags return false, leaving their handling to the caller.
      default: return false;
    }
    return true;
  }

  @Override
  public final int getId() {
    return MESSAGE_ID;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions options) {
    sink.append("FixedPriceFaresResponse{");
    // Short printing prints ".." in place of the list.
    if (options.isShort()) {
      sink.append("..");
    } else {
      FieldPrinter printer = new FieldPrinter(sink,options);
      printer.repeatedField(2,"fixedPriceFareDescriptions",fixedPriceFareDescriptions);
    }
    sink.append("}");
  }

  @Override
  public final StringSink appendUnknownFields(StringSink sink) {
    MessageUtil.appendUnknownFields(this,sink); return sink;
  }

  @Override
  public final void mergeFrom(MessageReader reader, ExtensionRegistry ext) throws IOException {
    // The read loop itself is handed to MessageUtil with this message.
    MessageUtil.mergeUnknownFields(this,reader,ext);
  }

  @Override
  public final String toString() {
    FixedPriceFaresToString printer = new FixedPriceFaresToString(this,15);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(printer);
  }
}
