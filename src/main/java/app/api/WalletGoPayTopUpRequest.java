/*
 * Top-up request with message id 1359 that extends ApiWalletTopUpRequest with one extra string,
 * returnLink, under tag 6. When asked for another class, write hands the whole job to the parent.
 * Otherwise it writes this message's header and calls writeFields, which lets the parent write its
 * fields before adding tag 6. readField and appendFields likewise handle tag 6 here and defer
 * everything else to the parent.
 */
package app.api;

import java.io.IOException;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class WalletGoPayTopUpRequest extends ApiWalletTopUpRequest {
  public String returnLink;

  @Override public final void writeFields(MessageWriter _writer, boolean _hasClass,
      Class _realType) throws IOException {
    // Turns a request for this exact class into null, so both the parent and the block below treat
    // it as a full write of all fields.
    _realType = (_realType != null && _realType.equals(WalletGoPayTopUpRequest.class)) ? null
        : _realType;
    super.writeFields(_writer, _hasClass, _realType);
    if (_realType == null) {
      if (returnLink != null) {
        _writer.writeString(6, returnLink);
      }
    }
  }

  @Override public final boolean isInitialized() {
    return super.isInitialized();
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(WalletGoPayTopUpRequest.class))) {
      // No header with this class's id is written in this branch; the parent decides what to emit.
      super.write(_writer, _hasClass, _realType);
      return;
    }
    _writer.writeHeader(1, 1359);
    writeFields(_writer, _hasClass, _realType);
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    switch (_tag) {
      case 6:
        returnLink = _reader.readString();
        break;
      default:
        return super.readField(_reader, _registry, _tag);
    }
    return true;
  }

  @Override public final int getId() {
    return 1359;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiWalletGoPayTopUpRequest{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    super.appendFields(_out, _opt);
    FieldPrinter _p = ApiUtils.startFieldsWithSeparator(_out, ", ", _out, _opt);
    _p.printString(6, "returnLink", returnLink);
    _out.append("}");
  }

  @Override public final String toString() {
    ToStringFactory factory = new ToStringFactory(this, 25);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(factory);
  }
}
