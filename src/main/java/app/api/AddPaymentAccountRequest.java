/*
 * Request message with id 1105 for adding a payment account. It holds a required gateway id, a
 * repeated list of PaymentAccountDataTuple entries, an optional encryption key string and optional
 * raw bytes. write throws RequiredFieldException when the gateway id is missing; otherwise it
 * emits tags 2 to 5 in order, skipping null optionals. readField maps each tag back onto its
 * field. isInitialized reports the same requirement that write enforces, and the starred name in
 * appendFields marks that field.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public final class AddPaymentAccountRequest implements Message {
  public EntityId paymentGatewayId;

  public List data;

  public String encryptionKey;

  public byte[] requestData;

  /**
   * Sets only the required field; the no-argument constructor at the end leaves everything null,
   * so isInitialized stays false until paymentGatewayId is set.
   */
  public AddPaymentAccountRequest(EntityId paymentGatewayId) {
    this.paymentGatewayId = paymentGatewayId;
  }

  @Override public final boolean isInitialized() {
    return paymentGatewayId != null;
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(AddPaymentAccountRequest.class))) {
      throw new RuntimeException(ApiUtils.mismatchMessage(AddPaymentAccountRequest.class,
          " does not extends ", _realType));
    }
    _writer.writeHeader(1, 1105);
    _realType = (_realType != null && _realType.equals(AddPaymentAccountRequest.class)) ? null
        : _realType;
    if (_realType == null) {
      if (paymentGatewayId == null) {
        // The header has already been written when this throws, so the writer holds a partial
        // message.
        throw new RequiredFieldException("ApiAddPaymentAccountRequest", "paymentGatewayId");
      }
      _writer.writeMessage(2, _hasClass, _hasClass ? EntityId.class : null, paymentGatewayId);
      if (data != null) {
        for (PaymentAccountDataTuple tuple : (List<PaymentAccountDataTuple>) data) {
          // Every element must be a PaymentAccountDataTuple; each becomes its own tag-3 entry, so
          // a list of three tuples yields three entries.
          _writer.writeMessage(3, _hasClass, _hasClass ? PaymentAccountDataTuple.class : null, tuple);
        }
      }
      if (encryptionKey != null) {
        _writer.writeString(4, encryptionKey);
      }
      if (requestData != null) {
        _writer.writeBytes(5, requestData);
      }
    }
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    switch (_tag) {
      case 2:
        // A repeated tag 2 overwrites the earlier value, while tag 3 keeps appending.
        paymentGatewayId = (EntityId) _reader.readMessage(_registry);
        break;
      case 3:
        if (data == null) {
          data = new ArrayList();
        }
        data.add((PaymentAccountDataTuple) _reader.readMessage(_registry));
        break;
      case 4:
        encryptionKey = _reader.readString();
        break;
      case 5:
        requestData = _reader.readBytes();
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final int getId() {
    return 1105;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiAddPaymentAccountRequest{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    FieldPrinter _p = new FieldPrinter(_out, _opt);
    _p.printMessage(2, "paymentGatewayId*", paymentGatewayId);
    _p.printList(3, "data", data);
    _p.printString(4, "encryptionKey", encryptionKey);
    // Byte arrays go through the generic printValue, with the value passed before the tag.
    _p.printValue(requestData, 5, "requestData");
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
    MessageConsumer consumer = new MessageConsumer(this, 3);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(consumer);
  }

  public AddPaymentAccountRequest() {
  }
}
