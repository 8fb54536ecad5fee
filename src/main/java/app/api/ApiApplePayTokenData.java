/*
 * Holds six required strings and moves them over the message stream under tags 1 to 6, with 1123
 * as the type id in both write and getId. write checks each field for null in tag order and writes
 * it. readField sets the field for a matching tag. appendFields renders the fields as text and
 * marks each required name with an asterisk.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import format.FieldPrinter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.MessageStrings;
import text.StringSink;

/**
 * apple pay token data
 */
public final class ApiApplePayTokenData implements Message {

  /**
   * token version
   */
  public String version;

  /**
   * Required like every other field here: isInitialized returns false and write throws while it is
   * null.
   */
  public String data;

  public String signature;

  public String ephemeralPublicKey;

  public String publicKeyHash;

  /**
   * transaction ID
   */
  public String transactionId;

  /**
   * True only when all six fields are non-null, the same condition under which write finishes
   * without a RequiredFieldException.
   */
  @Override public final boolean isInitialized() {
    return (version != null) && (data != null) && (signature != null) && (ephemeralPublicKey != null) && (publicKeyHash != null) && (transactionId != null);
  }

  @Override public final void write(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    // Any requested class other than this one is rejected before anything is written, since this
    // final class has no subtypes to write as.
    if ((messageClass != null) && !messageClass.equals(ApiApplePayTokenData.class)) { throw new RuntimeException(ApiUtils.mismatchMessage(ApiApplePayTokenData.class, " does not extends ", messageClass)); }
    // The type id goes out before the null checks below, so a missing field throws after the id
    // and any earlier fields have already been passed to output.
    output.writeTypeId(1, 1123);
    // Past the check above, messageClass is either null or this class, so it is cleared and the
    // field block below runs.
    if ((messageClass == null) || messageClass.equals(ApiApplePayTokenData.class)) {
      messageClass = null;
    }
    if (messageClass == null) {
      if (version == null) { throw new RequiredFieldException("ApiApplePayTokenData", "version"); }
      output.writeString(1, version);
      if (data == null) { throw new RequiredFieldException("ApiApplePayTokenData", "data"); }
      output.writeString(2, data);
      if (signature == null) { throw new RequiredFieldException("ApiApplePayTokenData", "signature"); }
      output.writeString(3, signature);
      if (ephemeralPublicKey == null) { throw new RequiredFieldException("ApiApplePayTokenData", "ephemeralPublicKey"); }
      output.writeString(4, ephemeralPublicKey);
      if (publicKeyHash == null) { throw new RequiredFieldException("ApiApplePayTokenData", "publicKeyHash"); }
      output.writeString(5, publicKeyHash);
      if (transactionId == null) { throw new RequiredFieldException("ApiApplePayTokenData", "transactionId"); }
      output.writeString(6, transactionId);
    }
  }

  /**
   * Reads one value for the given tag, and a repeated tag overwrites the earlier value. An unknown
   * tag returns false without reading anything here, which leaves it to the caller.
   */
  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 1: {
        version = input.readString();
        return true;
      }
      case 2: {
        data = input.readString();
        return true;
      }
      case 3: {
        signature = input.readString();
        return true;
      }
      case 4: {
        ephemeralPublicKey = input.readString();
        return true;
      }
      case 5: {
        publicKeyHash = input.readString();
        return true;
      }
      case 6: {
        transactionId = input.readString();
        return true;
      }
    }
    return false;
  }

  @Override public final int getId() {
    return 1123;
  }

  /**
   * With collapsed options only the label and "..}" are printed. Otherwise each field goes through
   * FieldPrinter in tag order, with an asterisk on each name that write requires.
   */
  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiApplePayTokenData{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      FieldPrinter printer = new FieldPrinter(output, options);
      printer.printString(1, "version*", version);
      printer.printString(2, "data*", data);
      printer.printString(3, "signature*", signature);
      printer.printString(4, "ephemeralPublicKey*", ephemeralPublicKey);
      printer.printString(5, "publicKeyHash*", publicKeyHash);
      printer.printString(6, "transactionId*", transactionId);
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

  @Override public final String toString() {
    MessageConsumer consumer = new MessageConsumer(this, 7);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(consumer);
  }

}
