/*
 * Extends ApiPaymentAccount with five optional fields under tags 21 to 25 and type id 1180.
 * Writing puts the superclass fields first and these after them. Reading handles tags 21 to 25 and
 * passes all others to the superclass. The document type travels as the integer code of
 * PixDocumentType, and required-field checks come entirely from the superclass.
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
 * a pix account
 */
public final class PixAccount extends ApiPaymentAccount {

  /**
   * document number
   */
  public String dni;

  /**
   * document type
   */
  public PixDocumentType dniType;

  /**
   * full name
   */
  public String fullName;

  /**
   * account email
   */
  public String email;

  /**
   * phone number
   */
  public String phoneNumber;

  @Override public final void writeFields(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    // A request for this exact class becomes null, so these fields are written after the
    // superclass fields. With any other class they are skipped.
    if ((messageClass != null) && messageClass.equals(PixAccount.class)) { messageClass = null; }
    super.writeFields(output, hasType, messageClass);
    if (messageClass == null) {
      if (dni != null) { output.writeString(21, dni); }
      // The enum goes out as its code, 1 for CPF and 2 for CNPJ, which the read below maps back to
      // the same constants.
      if (dniType != null) { output.writeEnum(22, dniType.code); }
      if (fullName != null) { output.writeString(23, fullName); }
      if (email != null) { output.writeString(24, email); }
      if (phoneNumber != null) { output.writeString(25, phoneNumber); }
    }
  }

  @Override public final boolean isInitialized() {
    return super.isInitialized();
  }

  @Override public final void writeTo(MessageWriter output, boolean hasType, Class messageClass) throws IOException {
    if ((messageClass == null) || messageClass.equals(PixAccount.class)) {
      output.writeTypeId(1, 1180);
      writeFields(output, hasType, messageClass);
    }
    else { super.writeTo(output, hasType, messageClass); }
  }

  @Override public final boolean readField(MessageReader input, ExtensionRegistry extensionRegistry, int tag) throws IOException {
    switch (tag) {
      case 21: {
        dni = input.readString();
        return true;
      }
      case 22: {
        // Only codes 1 and 2 are known. Any other code is still treated as handled and leaves
        // dniType null, so an unknown document type does not fail the read.
        switch (input.readInt()) {
          case 1: {
            dniType = PixDocumentType.CPF;
            return true;
          }
          case 2: {
            dniType = PixDocumentType.CNPJ;
            return true;
          }
          default: {
            dniType = null;
            return true;
          }
        }
      }
      case 23: {
        fullName = input.readString();
        return true;
      }
      case 24: {
        email = input.readString();
        return true;
      }
      case 25: {
        phoneNumber = input.readString();
        return true;
      }
    }
    // Tags not listed above fall to ApiPaymentAccount, which decides whether they are known.
    return super.readField(input, extensionRegistry, tag);
  }

  @Override public final int getId() {
    return 1180;
  }

  @Override public final void appendFields(StringSink output, PrintOptions options) {
    output.append("ApiPixAccount{");
    if (options.isCollapsed()) {
      output.append("..}");
    }
    else {
      super.appendFields(output, options);
      // The fields here follow the superclass output after a ", " separator.
      FieldPrinter printer = ApiUtils.startFieldsWithSeparator(output, ", ", output, options);
      printer.printString(21, "dni", dni);
      printer.printValue(dniType, 22, "dniType");
      printer.printString(23, "fullName", fullName);
      printer.printString(24, "email", email);
      printer.printString(25, "phoneNumber", phoneNumber);
      output.append("}");
    }
  }

  @Override public final String toString() {
    MessagePrinter printer = new MessagePrinter(this, 10);
    int mode = MessageUtil.mode;
    return MessageStrings.buildMessage(printer);
  }

}
