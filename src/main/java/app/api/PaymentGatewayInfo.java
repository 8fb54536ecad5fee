/*
 * Gateway descriptor with message id 1186 that pairs a required EntityId with a required
 * PaymentChannel. write checks the requested class, writes the header and then both fields,
 * throwing RequiredFieldException for whichever is null. readField reads tag 2 as the id and tag 6
 * as the channel code. Errors and printed output label the message ApiPaymentGateway rather than
 * by the class name.
 */
package app.api;

import java.io.IOException;

import app.log.BaseLogger;
import encoding.MessageWriter;
import messages.EntityId;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class PaymentGatewayInfo implements Message {
  public EntityId paymentGatewayId;

  public PaymentChannel paymentType;

  @Override public final boolean isInitialized() {
    // Both fields must be present, matching the two checks in write.
    return paymentGatewayId != null && paymentType != null;
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(PaymentGatewayInfo.class))) {
      throw new RuntimeException(ApiUtils.mismatchMessage(PaymentGatewayInfo.class,
          " does not extends ", _realType));
    }
    _writer.writeHeader(1, 1186);
    _realType = (_realType != null && _realType.equals(PaymentGatewayInfo.class)) ? null : _realType;
    if (_realType == null) {
      if (paymentGatewayId == null) {
        throw new RequiredFieldException("ApiPaymentGateway", "paymentGatewayId");
      }
      _writer.writeMessage(2, _hasClass, _hasClass ? EntityId.class : null, paymentGatewayId);
      // Checked only after tag 2 has gone out, so a missing paymentType leaves the header and the
      // gateway id already in the writer.
      if (paymentType == null) {
        throw new RequiredFieldException("ApiPaymentGateway", "paymentType");
      }
      // Tags jump from 2 to 6; the enum is sent as its numeric code.
      _writer.writeEnum(6, paymentType.code);
    }
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    switch (_tag) {
      case 2:
        paymentGatewayId = (EntityId) _reader.readMessage(_registry);
        break;
      case 6:
        // The channel is rebuilt from its code through PaymentChannel.fromCode.
        paymentType = PaymentChannel.fromCode(_reader.readInt32());
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final int getId() {
    return 1186;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiPaymentGateway{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    FieldPrinter _p = new FieldPrinter(_out, _opt);
    _p.printMessage(2, "paymentGatewayId*", paymentGatewayId);
    _p.printValue(paymentType, 6, "paymentType*");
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
    // Uses a ToStringFactory rather than a MessageConsumer, but still hands it to
    // BaseLogger.buildMessage.
    ToStringFactory factory = new ToStringFactory(this, 8);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(factory);
  }
}
