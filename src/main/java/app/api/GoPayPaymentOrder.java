/*
 * Extends PaymentOrder with one optional string, field 19, and layers it over the parent's
 * encoding. When asked for its own type, writeTo writes id 1360 and then writeFields, and any
 * other type is handed whole to the parent's writeTo. writeFields and readField handle field 19
 * themselves and pass everything else to PaymentOrder.
 */
package app.api;

import java.io.IOException;

import debug.DebugFormatter;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

public final class GoPayPaymentOrder extends PaymentOrder {

  /**
   * <code>optional string paymentLink = 19;</code>
   */
  public String paymentLink;

  @Override
  public final void writeFields(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    // This class as the type stands for all fields, as no type does.
    if ((message_type_ != null) && (message_type_.equals(GoPayPaymentOrder.class))) {
      // Clearing the type turns a request for this class into a full write, and the parent then
      // receives null as well.
      message_type_ = null;
    }
    super.writeFields(message_writer_, write_unknown_, message_type_);
    // Any other non-null type leaves field 19 out; only the parent's writeFields sees it.
    if (message_type_ == null) {
      if (this.paymentLink != null) {
        message_writer_.writeString(19, this.paymentLink);
      }

    }
  }

  @Override
  public final boolean isInitialized() {
    // No field here is required, so completeness is whatever PaymentOrder reports.
    return super.isInitialized();
  }

  @Override
  public final void writeTo(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    if ((message_type_ == null) || (message_type_.equals(GoPayPaymentOrder.class))) {
      message_writer_.writeInt(1, 1360);
      writeFields(message_writer_, write_unknown_, message_type_);
    } else {
      // For another type, this class writes none of its own data, and the parent's writeTo decides
      // what goes out.
      super.writeTo(message_writer_, write_unknown_, message_type_);
    }
  }

  @Override
  public final boolean readField(MessageReader message_reader_, ExtensionRegistry extension_registry_, int tag_)
      throws IOException {
    switch (tag_) {
      case 19:
      // A repeated field 19 overwrites the earlier one, so the last value read wins.
      paymentLink = message_reader_.readString();
      return true;
      default:
      return super.readField(message_reader_, extension_registry_, tag_);
    }
  }

  @Override
  public final int getId() {
    return 1360;
  }

  @Override
  public final void appendFields(StringSink string_sink_, PrintOptions options_) {
    string_sink_.append("ApiGoPayPaymentOrder{");
    String suffix_;
    if (options_.isCollapsed()) {
      suffix_ = "..}";
    } else {
      super.appendFields(string_sink_, options_);
      // The parent's fields print first, then a ", " separator and paymentLink.
      ApiUtils.startFieldsWithSeparator(string_sink_, ", ", string_sink_, options_)
          .appendString(19, "paymentLink", this.paymentLink)
      ;
      suffix_ = "}";
    }
    string_sink_.append(suffix_);
  }

  @Override
  public final String toString() {
    ToStringAction action_ = new ToStringAction(this, 0);
    return DebugFormatter.format(action_);
  }

}
