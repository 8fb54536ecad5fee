/*
 * Fee message with id 1121 holding a fixed amount, a percentage and an optional payment method
 * type. write emits only the fields that differ from their defaults, and readField restores them.
 * The enum code is turned back into a constant through PaymentMethodType.fromCode.
 */
package app.api;

import java.io.IOException;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class FeeValue implements Message {
  public long amount;

  public double percent;

  /**
   * Null means no method, and write then omits tag 4.
   */
  public PaymentMethodType paymentMethodType;

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(FeeValue.class))) {
      throw new RuntimeException(ApiUtils.mismatchMessage(FeeValue.class, " does not extends ", _realType));
    }
    _writer.writeHeader(1, 1121);
    _realType = (_realType != null && _realType.equals(FeeValue.class)) ? null : _realType;
    if (_realType == null) {
      // Zero is not written, so a zero amount and an absent one both read back as 0.
      if (amount != 0) {
        _writer.writeInt64(2, amount);
      }
      // The comparison uses double equality: 0.0 and -0.0 are both skipped, while NaN compares
      // unequal to 0 and is written.
      if (percent != 0) {
        _writer.writeDouble(3, percent);
      }
      if (paymentMethodType != null) {
        // Only the numeric code is sent, for example 11 for WALLET.
        _writer.writeEnum(4, paymentMethodType.code);
      }
    }
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    switch (_tag) {
      case 2:
        amount = _reader.readInt64();
        break;
      case 3:
        percent = _reader.readDouble();
        break;
      case 4:
        // An unknown code such as 5 yields null from fromCode, so the field ends up unset and is
        // not written back out.
        paymentMethodType = PaymentMethodType.fromCode(_reader.readInt32());
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final int getId() {
    return 1121;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiFeeValue{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    FieldPrinter _p = new FieldPrinter(_out, _opt);
    _p.printValue(amount, 2, "amount");
    _p.printValue(percent, 3, "percent");
    _p.printValue(paymentMethodType, 4, "paymentMethodType");
    _out.append("}");
  }

  @Override public final StringSink copyInto(StringSink _out) {
    MessageUtil.copyFields(this, _out);
    return _out;
  }

  @Override public final void mergeFrom(MessageReader _reader, ExtensionRegistry _registry)
      throws IOException {
    MessageUtil.mergeFields(this, _reader, _registry);
  }

  @Override public final String toString() {
    MessageConsumer consumer = new MessageConsumer(this, 20);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(consumer);
  }
}
