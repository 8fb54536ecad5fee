/*
 * Response carrying a list of order details, written under message id 284. writeTo writes the
 * header and then each list element as a nested message under tag 2. mergeField rebuilds the list
 * one element per tag-2 entry and returns false for any other tag. No field is required, so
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

public final class DriverRecentOrdersResponse implements Message {
  public static final int MESSAGE_ID = 284;

  /**
   * Raw list whose elements must be OrderDetails, or the cast in writeTo throws
   * ClassCastException; null means no entries and writes nothing.
   */
  public java.util.ArrayList orders;

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final void writeTo(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    // There is no base class to hand other requested classes to, so any class but this one is an
    // error.
    if (alsoImplemented != null && !alsoImplemented.equals(DriverRecentOrdersResponse.class))
      throw new java.lang.RuntimeException(ApiUtils.mismatchMessage(
          DriverRecentOrdersResponse.class," does not extends ",alsoImplemented));
    writer.writeHeader(1,MESSAGE_ID);
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(DriverRecentOrdersResponse.class);
    if (isMostDerived) alsoImplemented = null;
    if (isMostDerived) {
      // When ignored is true, OrderDetails.class is passed with each element; otherwise null is
      // passed.
      if (orders != null)
        for (final Object x : orders)
          writer.writeMessage(2,ignored,ignored ? OrderDetails.class : null,(OrderDetails)x);
    }
  }

  @Override
  public final boolean mergeField(MessageReader reader, ExtensionRegistry ext, int tag) throws IOException {
    switch (tag) {
      case 2: {
        // The list is created on the first tag-2 entry, and entries are appended in arrival order,
        // so a second merge extends the list instead of replacing it.
        if (orders == null) orders = new java.util.ArrayList();
        orders.add((OrderDetails)reader.readMessage(ext));
        break;
      }
      // Returning false reports the tag as not handled by this message.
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
    sink.append("DriverRecentOrdersResponse{");
    if (options.isShort()) {
      sink.append("..");
    } else {
      FieldPrinter printer = new FieldPrinter(sink,options);
      // Field number 2 and its name are printed with the list as it stands, which may be null.
      printer.repeatedField(2,"orders",orders);
    }
    sink.append("}");
  }

  @Override
  public final StringSink appendUnknownFields(StringSink sink) {
    MessageUtil.appendUnknownFields(this,sink); return sink;
  }

  @Override
  public final void mergeFrom(MessageReader reader, ExtensionRegistry ext) throws IOException {
    // Reading is left to MessageUtil with this message as the target.
    MessageUtil.mergeUnknownFields(this,reader,ext);
  }

  @Override
  public final String toString() {
    WriteDispatcher printer = new WriteDispatcher(this,22);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(printer);
  }
}
