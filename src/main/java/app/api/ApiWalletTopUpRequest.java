/*
 * Describes a wallet top-up: two EntityId references and a Money amount, all three required, plus
 * optional raw request bytes under tag 100, with type id 1118. The class and most of its methods
 * are not final. Writing is split between write, which emits the type id, and the public
 * writeFields, which emits the fields and can be called on its own by a subtype.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import format.FieldPrinter;
import messages.EntityId;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.MessageStrings;
import text.StringSink;

/**
 * to top up a user's wallet
 */
public class ApiWalletTopUpRequest implements Message {

  /**
   * user's wallet id
   */
  public EntityId walletId;

  public EntityId paymentAccountId;

  /**
   * top up amount and currency
   */
  public Money money;

  /**
   * request data
   */
  public byte[] requestData;

  /**
   * Writes the fields only when messageClass is null or this class; for any other class it writes
   * nothing. Required references are checked one at a time in tag order, so a missing money throws
   * after walletId and paymentAccountId have been written.
   */
  public void writeFields(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass != null) && messageClass.equals(ApiWalletTopUpRequest.class)) { messageClass = null; }
    if (messageClass == null) {
      if (walletId == null) { throw new RequiredFieldException("ApiWalletTopUpRequest", "walletId"); }
      output.writeMessage(2, hasType, hasType ? EntityId.class : null, walletId);
      if (paymentAccountId == null) { throw new RequiredFieldException("ApiWalletTopUpRequest", "paymentAccountId"); }
      output.writeMessage(3, hasType, hasType ? EntityId.class : null, paymentAccountId);
      if (money == null) { throw new RequiredFieldException("ApiWalletTopUpRequest", "money"); }
      output.writeMessage(4, hasType, hasType ? Money.class : null, money);
      // requestData is optional. A null array is skipped, while an empty array is non-null and is
      // written.
      if (requestData != null) { output.writeBytes(100, requestData); }
    }
  }

  @Override public boolean isInitialized() {
    return (walletId != null) && (paymentAccountId != null) && (money != null);
  }

  /**
   * A class other than this one throws here, before the type id or any field is written.
   */
  @Override public void write(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass == null) || messageClass.equals(ApiWalletTopUpRequest.class)) {
      output.writeTypeId(1, 1118);
    }
    else { throw new RuntimeException(getClass() + " does not extends " + messageClass); }
    writeFields(output, hasType, messageClass);
  }

  @Override public boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 2: {
        // Each cast in this switch throws ClassCastException if the nested message read is of
        // another type.
        walletId = (EntityId)input.readMessage(extensionRegistry);
        return true;
      }
      case 3: {
        paymentAccountId = (EntityId)input.readMessage(extensionRegistry);
        return true;
      }
      case 4: {
        money = (Money)input.readMessage(extensionRegistry);
        return true;
      }
      case 100: {
        requestData = input.readBytes();
        return true;
      }
    }
    return false;
  }

  @Override public int getId() {
    return 1118;
  }

  @Override public void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiWalletTopUpRequest{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      FieldPrinter printer = new FieldPrinter(output, options);
      printer.printMessage(2, "walletId*", walletId);
      printer.printMessage(3, "paymentAccountId*", paymentAccountId);
      printer.printMessage(4, "money*", money);
      printer.printValue(requestData, 100, "requestData");
      output.append("}");
    }
  }

  @Override public final StringSink copyInto(StringSink output) {
    MessageUtil.copyInto(this, output);
    return output;
  }

  @Override public final void mergeFrom(MessageReader input, ExtensionRegistry extensionRegistry) throws IOException {
    MessageUtil.mergeFrom(this, input, extensionRegistry);
  }

  @Override public String toString() {
    State state = new State(0, this);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(state);
  }

}
