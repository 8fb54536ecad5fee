/*
 * Response message with id 1115 holding a list of ApiAddPaymentAccountInfo entries under tag 2.
 * write checks the requested class, writes the header and then each entry. readField appends one
 * entry per tag-2 occurrence and returns false for every other tag. MessageUtil supplies merging
 * and copying on top of readField, and appendFields renders the list through FieldPrinter.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class AddPaymentAccountInfoResponse implements Message {
  /**
   * Declared as a raw ArrayList; null means no entries were read or set, and an empty list writes
   * nothing either.
   */
  public ArrayList addPaymentAccountInfos;

  @Override public final boolean isInitialized() {
    return true;
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(AddPaymentAccountInfoResponse.class))) {
      throw new RuntimeException(ApiUtils.mismatchMessage(AddPaymentAccountInfoResponse.class,
          " does not extends ", _realType));
    }
    _writer.writeHeader(1, 1115);
    _realType = (_realType != null && _realType.equals(AddPaymentAccountInfoResponse.class)) ? null
          : _realType;
    if (_realType == null) {
      if (addPaymentAccountInfos != null) {
        for (ApiAddPaymentAccountInfo info : (ArrayList<ApiAddPaymentAccountInfo>) addPaymentAccountInfos) {
          // Entries go out under tag 2 with a null class argument whatever _hasClass says, unlike
          // the EntityId list in the request message.
          _writer.writeMessage(2, _hasClass, null, info);
        }
      }
    }
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    switch (_tag) {
      case 2:
        // Created lazily, so a list is allocated only when at least one entry is read.
        if (addPaymentAccountInfos == null) {
          addPaymentAccountInfos = new ArrayList();
        }
        addPaymentAccountInfos.add((ApiAddPaymentAccountInfo) _reader.readMessage(_registry));
        break;
      default:
        return false;
    }
    return true;
  }

  @Override public final int getId() {
    return 1115;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiAddPaymentAccountInfoResponse{");
    // Compact mode stops after the type name, giving ApiAddPaymentAccountInfoResponse{..} with no
    // field values.
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    FieldPrinter _p = new FieldPrinter(_out, _opt);
    _p.printList(2, "addPaymentAccountInfos", addPaymentAccountInfos);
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
    MessageConsumer consumer = new MessageConsumer(this, 2);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(consumer);
  }
}
