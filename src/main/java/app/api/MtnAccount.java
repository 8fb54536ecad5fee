/*
 * Extends ApiPaymentAccount with four optional strings, fields 21 to 24, on top of the parent's
 * fields. When asked for its own type, writeTo sends id 1388, and writeFields emits the parent's
 * fields and then each non-null string. Any other type is handed to the parent's writeTo.
 * readField handles tags 21 to 24 and passes other tags up, and appendFields prints the parent's
 * part before its own.
 */
package app.api;

import java.io.IOException;

import debug.DebugFormatter;
import format.FieldPrinter;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

public final class MtnAccount extends ApiPaymentAccount {
  public MtnAccount(ApiPaymentAccount chained) {
    // The other account is passed straight to the parent constructor, and the four fields here
    // start null.
    super(chained);
  }

  public MtnAccount() {
  }

  /**
   * <code>optional string firstName = 21;</code>
   */
  public String firstName;

  /**
   * <code>optional string lastName = 22;</code>
   */
  public String lastName;

  /**
   * <code>optional string email = 23;</code>
   */
  public String email;

  /**
   * <code>optional string phoneNumber = 24;</code>
   */
  public String phoneNumber;

  @Override
  public final void writeFields(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    // This class as the type stands for all fields, as no type does.
    if ((message_type_ != null) && (message_type_.equals(MtnAccount.class))) {
      // Asking for this class means write everything, so the parent is also called with null.
      message_type_ = null;
    }
    super.writeFields(message_writer_, write_unknown_, message_type_);
    // Each string is written only when it is non-null, so an empty string is sent but an unset one
    // is not.
    if (message_type_ == null) {
      if (this.firstName != null) {
        message_writer_.writeString(21, this.firstName);
      }
      if (this.lastName != null) {
        message_writer_.writeString(22, this.lastName);
      }
      if (this.email != null) {
        message_writer_.writeString(23, this.email);
      }
      if (this.phoneNumber != null) {
        message_writer_.writeString(24, this.phoneNumber);
      }

    }
  }

  @Override
  public final boolean isInitialized() {
    // None of the four fields here is required.
    return super.isInitialized();
  }

  @Override
  public final void writeTo(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    if ((message_type_ == null) || (message_type_.equals(MtnAccount.class))) {
      message_writer_.writeInt(1, 1388);
      writeFields(message_writer_, write_unknown_, message_type_);
    } else {
      // For another type, this class writes none of its own data and leaves the whole write to the
      // parent.
      super.writeTo(message_writer_, write_unknown_, message_type_);
    }
  }

  @Override
  public final boolean readField(MessageReader message_reader_, ExtensionRegistry extension_registry_, int tag_)
      throws IOException {
    switch (tag_) {
      case 21:
      this.firstName = message_reader_.readString();
      break;
      case 22:
      this.lastName = message_reader_.readString();
      break;
      case 23:
      this.email = message_reader_.readString();
      break;
      case 24:
      this.phoneNumber = message_reader_.readString();
      break;
      default:
      // Unknown tags go to the parent, and its answer tells the caller whether the tag was taken.
      return super.readField(message_reader_, extension_registry_, tag_);
    }
    return true;
  }

  @Override
  public final int getId() {
    return 1388;
  }

  @Override
  public final void appendFields(StringSink string_sink_, PrintOptions options_) {
    string_sink_.append("ApiMtnAccount{");
    String suffix_;
    if (options_.isCollapsed()) {
      suffix_ = "..}";
    } else {
      super.appendFields(string_sink_, options_);
      // The separator keeps these fields apart from the ones the parent just printed.
      FieldPrinter printer = ApiUtils.startFieldsWithSeparator(string_sink_, ", ", string_sink_, options_);
      printer.appendString(21, "firstName", this.firstName);
      printer.appendString(22, "lastName", this.lastName);
      printer.appendString(23, "email", this.email);
      printer.appendString(24, "phoneNumber", this.phoneNumber);
      suffix_ = "}";
    }
    string_sink_.append(suffix_);
  }

  @Override
  public final String toString() {
    ToStringAction action_ = new ToStringAction(this, 2);
    return DebugFormatter.format(action_);
  }

}
