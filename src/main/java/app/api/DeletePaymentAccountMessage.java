/*
 * Carries a single required EntityId and encodes it as a nested message under field 2, after the
 * number getId returns. readField restores it, and hasRequiredFields reports whether it is set.
 * Printing goes through FieldPrinter, and merging through MessageUtil.
 */
package app.api;

import java.io.IOException;

import debug.DebugFormatter;
import format.FieldPrinter;
import messages.EntityId;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class DeletePaymentAccountMessage implements Message {
  /**
   * The no-argument form leaves paymentAccountId null, so it must be set before writeTo, or that
   * call throws RequiredFieldException.
   */
  public DeletePaymentAccountMessage() {}

  /**
   * <code>required EntityId paymentAccountId = 2;</code>
   */
  public EntityId paymentAccountId;

  public DeletePaymentAccountMessage(EntityId paymentAccountId) {
    this.paymentAccountId=paymentAccountId;
  }

  @Override
  public final boolean hasRequiredFields() {
    return this.paymentAccountId != null;
  }

  @Override
  public final void writeTo(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    // Any type other than null or this class throws, so this message cannot be written as some
    // other type.
    if ((message_type_ == null) || (message_type_.equals(DeletePaymentAccountMessage.class))) {
      message_writer_.writeInt(1, 1113);
    } else {
      throw new RuntimeException(ApiUtils.mismatchMessage(DeletePaymentAccountMessage.class, " does not extends ", message_type_));
    }
    if ((message_type_ == null) || (message_type_.equals(DeletePaymentAccountMessage.class))) {
      message_type_ = null;
    }
    if (message_type_ == null) {
      if (this.paymentAccountId == null) {
        throw new RequiredFieldException("ApiDeletePaymentAccountMessage", "paymentAccountId");
      }
      // When write_unknown_ is set, EntityId.class is passed along as the type for the nested
      // write, and otherwise null is passed.
      message_writer_.writeMessage(2, write_unknown_, write_unknown_ ? EntityId.class : null, this.paymentAccountId);

    }
  }

  @Override
  public final boolean readField(MessageReader message_reader_, ExtensionRegistry extension_registry_, int tag_)
      throws IOException {
    switch (tag_) {
      case 2:
      // Each field 2 replaces the previous id, so when the field repeats, the last one read wins.
      this.paymentAccountId = (EntityId) message_reader_.readMessage(extension_registry_);
      break;
      default:
      return false;
    }
    return true;
  }

  @Override
  public final int getId() {
    return 1113;
  }

  @Override
  public final void appendFields(StringSink string_sink_, PrintOptions options_) {
    string_sink_.append("ApiDeletePaymentAccountMessage{");
    String suffix_;
    // Collapsed options print the type name and "..}" with no fields at all.
    if (options_.isCollapsed()) {
      suffix_ = "..}";
    } else {
      FieldPrinter printer = new FieldPrinter(string_sink_, options_);
      // The trailing star in the label appears only on required fields.
      printer.appendMessage(2, "paymentAccountId*", this.paymentAccountId);
      suffix_ = "}";
    }
    string_sink_.append(suffix_);
  }

  @Override
  public final StringSink appendTo(StringSink string_sink_) {
    MessageUtil.appendTo(this, string_sink_);
    return string_sink_;
  }

  @Override
  public final void mergeFrom(MessageReader message_reader_, ExtensionRegistry extensionRegistry) throws IOException {
    MessageUtil.mergeFrom(this, message_reader_, extensionRegistry);
  }

  @Override
  public final String toString() {
    ToStringTask task_ = new ToStringTask(this, 14);
    return DebugFormatter.format(task_);
  }

}
