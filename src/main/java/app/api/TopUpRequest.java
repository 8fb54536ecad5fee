/*
 * Carries two required nested messages: an EntityId under field 2 and a Money under field 3.
 * writeTo accepts only a null type or this class, writes id 1117 and then calls writeFields.
 * readField fills the two fields from nested messages, and printing and merging go through
 * FieldPrinter and MessageUtil.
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

public class TopUpRequest implements Message {

  /**
   * <code>required EntityId paymentAccountId = 2;</code>
   */
  public EntityId paymentAccountId;

  /**
   * <code>required Money money = 3;</code>
   */
  public Money money;

  public TopUpRequest() {
  }

  public TopUpRequest(EntityId paymentAccountId, Money money) {
    this.paymentAccountId = paymentAccountId;
    this.money = money;
  }

  /**
   * Copies references only, so both requests share the same EntityId and Money objects, and a
   * change made through one Money shows in the other.
   */
  public TopUpRequest(TopUpRequest other) {
    this.paymentAccountId = other.paymentAccountId;
    this.money = other.money;
  }

  @Override
  public boolean hasRequiredFields() {
    // Only checks that both references are set and does not look inside money, so a Money with no
    // currency still passes here.
    return this.paymentAccountId != null && this.money != null;
  }

  public void writeFields(MessageWriter message_writer_, boolean write_unknown_, Class<?> message_type_)
      throws IOException {
    // A null type or this class means a full write, and any other type leaves this method writing
    // nothing.
    if ((message_type_ == null) || (message_type_.equals(TopUpRequest.class))) {
      message_type_ = null;
    }
    if (message_type_ == null) {
      if (this.paymentAccountId == null) {
        throw new RequiredFieldException("ApiTopUpRequest", "paymentAccountId");
      }
      message_writer_.writeMessage(2, write_unknown_, write_unknown_ ? EntityId.class : null, this.paymentAccountId);
      // paymentAccountId has already reached the writer by the time a null money throws.
      if (this.money == null) {
        throw new RequiredFieldException("ApiTopUpRequest", "money");
      }
      message_writer_.writeMessage(3, write_unknown_, write_unknown_ ? Money.class : null, this.money);
    }
  }

  @Override
  public void writeTo(MessageWriter message_writer_, boolean write_unknown_, Class<?> message_type_)
      throws IOException {
    if ((message_type_ == null) || (message_type_.equals(TopUpRequest.class))) {
      message_writer_.writeInt(1, 1117);
    } else {
      // The message names the runtime class, which for a subclass is not TopUpRequest.
      throw new RuntimeException(getClass() + " does not extends " + message_type_);
    }
    // message_type_ is null or TopUpRequest.class here, so this class's writeFields writes both
    // fields.
    writeFields(message_writer_, write_unknown_, message_type_);
  }

  @Override
  public boolean readField(MessageReader message_reader_, ExtensionRegistry extension_registry_, int tag_)
      throws IOException {
    switch (tag_) {
      case 2:
      this.paymentAccountId = (EntityId) message_reader_.readMessage(extension_registry_);
      break;
      case 3:
      // A nested message that is not a Money fails this cast with ClassCastException.
      this.money = (Money) message_reader_.readMessage(extension_registry_);
      break;
      default:
      return false;
    }
    return true;
  }

  @Override
  public int getId() {
    return 1117;
  }

  @Override
  public void appendFields(StringSink string_sink_, PrintOptions options_) {
    string_sink_.append("ApiTopUpRequest{");
    String suffix_;
    if (options_.isCollapsed()) {
      suffix_ = "..}";
    } else {
      FieldPrinter printer = new FieldPrinter(string_sink_, options_);
      printer.appendMessage(2, "paymentAccountId*", this.paymentAccountId);
      printer.appendMessage(3, "money*", this.money);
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
  public String toString() {
    ToStringAction action_ = new ToStringAction(this, 18);
    return DebugFormatter.format(action_);
  }

}
