/*
 * Pairs one required Currency with a list of PaymentGatewayInfo messages and moves that pair to
 * and from the message encoding. writeTo emits the number getId returns, then the currency as an
 * int and each list item in order. readField fills the same fields tag by tag, mapping the int
 * back through Currency.byValue. Printing goes through FieldPrinter, and merging through
 * MessageUtil.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;

import debug.DebugFormatter;
import format.FieldPrinter;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class CurrencyPaymentGatewaysEntry implements Message {

  /**
   * <code>required Currency currency = 2;</code>
   */
  public Currency currency;

  /**
   * <code>repeated PaymentGatewayInfo paymentGateways = 3;</code>
   */
  public ArrayList paymentGateways;

  @Override
  public final boolean hasRequiredFields() {
    // Only the currency is required, so a null or empty gateway list still counts as complete.
    return this.currency != null;
  }

  @Override
  public final void writeTo(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    // Only a null type or this exact class is accepted, and any other requested type throws,
    // because this class extends no other message.
    if ((message_type_ == null) || (message_type_.equals(CurrencyPaymentGatewaysEntry.class))) {
      message_writer_.writeInt(1, 11889);
    } else {
      throw new RuntimeException(ApiUtils.mismatchMessage(CurrencyPaymentGatewaysEntry.class, " does not extends ", message_type_));
    }
    if ((message_type_ == null) || (message_type_.equals(CurrencyPaymentGatewaysEntry.class))) {
      // From here message_type_ is always null, since every other value threw above, so the field
      // block below always runs.
      message_type_ = null;
    }
    if (message_type_ == null) {
      if (this.currency == null) {
        throw new RequiredFieldException("ApiCurrencyPaymentGatewaysEntry", "currency");
      }
      // The enum goes out as its value field, not its ordinal; for EUR that is 2, where the
      // ordinal is 1.
      message_writer_.writeEnum(2, this.currency.value);
      if (this.paymentGateways != null) {
        // Items are written in list order, one field 3 per element, and a null list writes nothing
        // for field 3.
        for (PaymentGatewayInfo paymentGateways_item : (ArrayList<PaymentGatewayInfo>) this.paymentGateways) {
          message_writer_.writeMessage(3, write_unknown_, write_unknown_ ? PaymentGatewayInfo.class : null, paymentGateways_item);
        }
      }

    }
  }

  @Override
  public final boolean readField(MessageReader message_reader_, ExtensionRegistry extension_registry_, int tag_)
      throws IOException {
    switch (tag_) {
      case 2:
      // A number byValue does not know, such as 0 or 173, yields null here, so the entry fails
      // hasRequiredFields and a later writeTo throws.
      this.currency = Currency.byValue(message_reader_.readInt());
      break;
      case 3:
      // The list is created on the first field 3, so it stays null when none arrive, and each
      // further occurrence is appended, duplicates included.
      if (this.paymentGateways == null) {
        this.paymentGateways = new ArrayList();
      }
      this.paymentGateways.add((PaymentGatewayInfo) message_reader_.readMessage(extension_registry_));
      break;
      default:
      return false;
    }
    return true;
  }

  @Override
  public final int getId() {
    return 11889;
  }

  @Override
  public final void appendFields(StringSink string_sink_, PrintOptions options_) {
    string_sink_.append("ApiCurrencyPaymentGatewaysEntry{");
    String suffix_;
    if (options_.isCollapsed()) {
      suffix_ = "..}";
    } else {
      FieldPrinter printer = new FieldPrinter(string_sink_, options_);
      printer.appendValue(this.currency, 2, "currency*");
      printer.appendList(3, "paymentGateways", this.paymentGateways);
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
    ToStringTask task_ = new ToStringTask(this, 13);
    return DebugFormatter.format(task_);
  }

}
