/*
 * Extends PaymentOrder with an optional Apple Pay token message under tag 19 and an optional
 * client secret string under tag 20, using type id 1197. writeFields lets PaymentOrder write its
 * fields first and appends these two after them. readField handles tags 19 and 20 before handing
 * every other tag to PaymentOrder.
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
 * a payment order for apple pay
 */
public final class ApplePayPaymentOrder extends PaymentOrder {

  /**
   * apple pay token data
   */
  public ApiApplePayTokenData applePayTokenData;

  public String clientSecret;

  @Override public final void writeFields(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    // A request for this exact class becomes null, so both the superclass fields and the two
    // fields below are written. With any other class, the two fields below are skipped.
    if ((messageClass != null) && messageClass.equals(ApplePayPaymentOrder.class)) { messageClass = null; }
    super.writeFields(output, hasType, messageClass);
    if (messageClass == null) {
      // Only a non-null token is written. isInitialized defers entirely to PaymentOrder and does
      // not look at this field.
      if (applePayTokenData != null) { output.writeMessage(19, hasType, hasType ? ApiApplePayTokenData.class : null, applePayTokenData); }
      if (clientSecret != null) { output.writeString(20, clientSecret); }
    }
  }

  @Override public final boolean isInitialized() {
    return super.isInitialized();
  }

  /**
   * Writes as this class when asked for null or this class. Any other class is handed to
   * PaymentOrder.writeTo.
   */
  @Override public final void writeTo(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass == null) || messageClass.equals(ApplePayPaymentOrder.class)) {
      output.writeTypeId(1, 1197);
      writeFields(output, hasType, messageClass);
    }
    else { super.writeTo(output, hasType, messageClass); }
  }

  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 19: {
        applePayTokenData = (ApiApplePayTokenData)input.readMessage(extensionRegistry);
        return true;
      }
      case 20: {
        clientSecret = input.readString();
        return true;
      }
    }
    return super.readField(input, extensionRegistry, tag);
  }

  @Override public final int getId() {
    return 1197;
  }

  /**
   * Prints the superclass fields first and then the two fields here after a ", " separator.
   */
  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiApplePayPaymentOrder{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      super.appendFields(output, options);
      FieldPrinter printer = ApiUtils.startFieldsWithSeparator(output, ", ", output, options);
      printer.printMessage(19, "applePayTokenData", applePayTokenData);
      printer.printString(20, "clientSecret", clientSecret);
      output.append("}");
    }
  }

  @Override public final String toString() {
    MessageConsumer consumer = new MessageConsumer(this, 6);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(consumer);
  }

}
