/*
 * Adds no fields of its own to TopUpRequest: reading, required-field checks and field writing all
 * defer to the superclass. This class contributes only its type id 1198 and its label in the text
 * form. writeTo emits the id and the fields itself when asked to write as this class or as no
 * particular class, and otherwise lets the superclass handle the requested class.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.MessageUtil;
import registry.ExtensionRegistry;
import strings.MessageStrings;
import text.StringSink;

/**
 * top up through apple pay
 */
public final class ApiApplePayTopUpRequest extends TopUpRequest {

  @Override public final void writeFields(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    // A request for this exact class becomes null before it is passed up, so the superclass sees
    // the same value as for an untyped write. Any other class passes through unchanged.
    super.writeFields(output, hasType, ((messageClass == null) || !messageClass.equals(ApiApplePayTopUpRequest.class)) ? messageClass : null);
  }

  @Override public final boolean hasRequiredFields() {
    return super.hasRequiredFields();
  }

  @Override public final void writeTo(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass == null) || messageClass.equals(ApiApplePayTopUpRequest.class)) {
      output.writeTypeId(1, 1198);
      writeFields(output, hasType, messageClass);
    }
    else { super.writeTo(output, hasType, messageClass); }
  }

  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    return super.readField(input, extensionRegistry, tag);
  }

  @Override public final int getId() {
    return 1198;
  }

  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiApplePayTopUpRequest{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      super.appendFields(output, options);
      output.append(", ");
      output.append("}");
    }
  }

  @Override public final String toString() {
    MessageConsumer consumer = new MessageConsumer(this, 8);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(consumer);
  }

}
