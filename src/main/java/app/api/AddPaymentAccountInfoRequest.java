/*
 * Carries a list of entity ids under tag 2 as message id 1114, converting between that list and a
 * MessageWriter or MessageReader. write validates the requested class, emits a header with the id
 * that getId returns, then writes one tag-2 entry per list element. readField rebuilds the list
 * one element per incoming tag. Merging and copying go through MessageUtil, and text output goes
 * through appendFields or BaseLogger.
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
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class AddPaymentAccountInfoRequest implements Message {
  /**
   * Raw list that readField fills with EntityId values; it stays null until the first tag-2 entry
   * arrives, and write skips it when null.
   */
  public List paymentGatewayIds;

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(AddPaymentAccountInfoRequest.class))) {
      throw new RuntimeException(ApiUtils.mismatchMessage(AddPaymentAccountInfoRequest.class,
          " does not extends ", _realType));
    }
    _writer.writeHeader(1, 1114);
    // Any non-null class other than this one threw above, so _realType is null from here on and
    // the field block always runs.
    _realType = (_realType != null && _realType.equals(AddPaymentAccountInfoRequest.class)) ? null
        : _realType;
    if (_realType == null) {
      if (paymentGatewayIds != null) {
        // Each element is cast to EntityId, so a list holding any other type fails here in the
        // middle of the write.
        for (EntityId id : (List<EntityId>) paymentGatewayIds) {
          _writer.writeMessage(2, _hasClass, _hasClass ? EntityId.class : null, id);
        }
      }
    }
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    switch (_tag) {
      case 2:
        if (paymentGatewayIds == null) {
          paymentGatewayIds = new ArrayList();
        }
        paymentGatewayIds.add((EntityId) _reader.readMessage(_registry));
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final int getId() {
    return 1114;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiAddPaymentAccountInfoRequest{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    FieldPrinter _p = new FieldPrinter(_out, _opt);
    _p.printList(2, "paymentGatewayIds", paymentGatewayIds);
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
    MessageConsumer consumer = new MessageConsumer(this, 1);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(consumer);
  }
}
