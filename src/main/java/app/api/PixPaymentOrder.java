/*
 * Extends PaymentOrder with two optional strings for a QR code, under tags 17 and 18 and type id
 * 1184. Writing and printing run the PaymentOrder part first and add these two fields after it.
 * Reading checks tags 17 and 18 before passing other tags to PaymentOrder. The class declares no
 * required fields of its own.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import strings.MessageStrings;
import text.StringSink;

/**
 * payment order for Pix
 */
public final class PixPaymentOrder extends PaymentOrder {

  /**
   * QR code image
   */
  public String qrCodeImage;

  /**
   * QR code data
   */
  public String qrCodeData;

  @Override public final void writeFields(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    // Matching this exact class clears messageClass, so both the inherited fields and these two
    // are written. With another class, the two fields here are skipped.
    if ((messageClass != null) && messageClass.equals(PixPaymentOrder.class)) { messageClass = null; }
    super.writeFields(output, hasType, messageClass);
    if (messageClass == null) {
      // Null strings are skipped, while an empty string is non-null and is written.
      if (qrCodeImage != null) { output.writeString(17, qrCodeImage); }
      if (qrCodeData != null) { output.writeString(18, qrCodeData); }
    }
  }

  @Override public final boolean isInitialized() {
    return super.isInitialized();
  }

  /**
   * For any class other than null or this one, writing is left to PaymentOrder.writeTo and type id
   * 1184 is not emitted here.
   */
  @Override public final void writeTo(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass == null) || messageClass.equals(PixPaymentOrder.class)) {
      output.writeTypeId(1, 1184);
      writeFields(output, hasType, messageClass);
    }
    else { super.writeTo(output, hasType, messageClass); }
  }

  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 17: {
        qrCodeImage = input.readString();
        return true;
      }
      case 18: {
        qrCodeData = input.readString();
        return true;
      }
    }
    return super.readField(input, extensionRegistry, tag);
  }

  @Override public final int getId() {
    return 1184;
  }

  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiPixPaymentOrder{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      super.appendFields(output, options);
      FieldPrinter printer = ApiUtils.startFieldsWithSeparator(output, ", ", output, options);
      printer.printString(17, "qrCodeImage", qrCodeImage);
      printer.printString(18, "qrCodeData", qrCodeData);
      output.append("}");
    }
  }

  @Override public final String toString() {
    MessagePrinter printer = new MessagePrinter(this, 11);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(printer);
  }

}
