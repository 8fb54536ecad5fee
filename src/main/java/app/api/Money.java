/*
 * Holds an amount in a Long, a required Currency and an optional display string, and encodes them
 * as fields 2, 3 and 4 after id 1119. Both amount and currency must be set for hasRequiredFields
 * to pass and for writeTo to succeed. readField rebuilds them, turning the currency's int back
 * through Currency.byValue.
 */
package app.api;

import java.io.IOException;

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

public final class Money implements Message {

  /**
   * Null means no amount was set; it is written as field 2 and is required.
   */
  public Long amount;

  /**
   * <code>required Currency currency = 3;</code>
   */
  public Currency currency;

  /**
   * <code>optional string formattedName = 4;</code>
   */
  public String formattedName;

  public Money() {
  }

  /**
   * formattedName starts null here and is then skipped on write.
   */
  public Money(Long amount, Currency currency) {
    this.amount = amount;
    this.currency = currency;
  }

  @Override
  public final boolean hasRequiredFields() {
    return this.amount != null && this.currency != null;
  }

  @Override
  public final void writeTo(MessageWriter message_writer_, boolean write_unknown_, Class message_type_)
      throws IOException {
    if ((message_type_ == null) || (message_type_.equals(Money.class))) {
      message_writer_.writeInt(1, 1119);
    } else {
      throw new RuntimeException(ApiUtils.mismatchMessage(Money.class, " does not extends ", message_type_));
    }
    if ((message_type_ == null) || (message_type_.equals(Money.class))) {
      // After the check above, the type is null on every path that reaches this point.
      message_type_ = null;
    }
    if (message_type_ == null) {
      if (this.amount == null) {
        throw new RequiredFieldException("ApiMoney", "amount");
      }
      message_writer_.writeLong(2, this.amount);
      // The checks sit between the writes, so field 2 has already been passed to the writer when a
      // null currency throws.
      if (this.currency == null) {
        throw new RequiredFieldException("ApiMoney", "currency");
      }
      // The code sent is the enum's value field, for example 49 for GBP, whose ordinal is 48.
      message_writer_.writeEnum(3, this.currency.value);
      if (this.formattedName != null) {
        message_writer_.writeString(4, this.formattedName);
      }

    }
  }

  @Override
  public final boolean readField(MessageReader message_reader_, ExtensionRegistry extension_registry_, int tag_)
      throws IOException {
    switch (tag_) {
      case 2:
      this.amount = message_reader_.readLong();
      break;
      case 3:
      // An int outside 1 to 172 maps to null, so this Money then fails hasRequiredFields.
      this.currency = Currency.byValue(message_reader_.readInt());
      break;
      case 4:
      this.formattedName = message_reader_.readString();
      break;
      default:
      return false;
    }
    return true;
  }

  @Override
  public final int getId() {
    return 1119;
  }

  @Override
  public final void appendFields(StringSink string_sink_, PrintOptions options_) {
    string_sink_.append("ApiMoney{");
    String suffix_;
    if (options_.isCollapsed()) {
      suffix_ = "..}";
    } else {
      FieldPrinter printer = new FieldPrinter(string_sink_, options_);
      // Required fields print with a star after their name.
      printer.appendValue(this.amount, 2, "amount*");
      printer.appendValue(this.currency, 3, "currency*");
      printer.appendString(4, "formattedName", this.formattedName);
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
    ToStringAction action_ = new ToStringAction(this, 1);
    return DebugFormatter.format(action_);
  }

}
