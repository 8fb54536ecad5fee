/*
 * Top-up request with message id 1389 that adds no fields to ApiWalletTopUpRequest. For any other
 * requested class, write delegates to the parent. Otherwise it writes its own header and lets the
 * parent write the inherited fields through writeFields. readField passes every tag to the parent,
 * and isInitialized adds no requirement.
 */
package app.api;

import java.io.IOException;

import app.log.BaseLogger;
import encoding.MessageWriter;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

public final class WalletMtnTopUpRequest extends ApiWalletTopUpRequest {
  @Override public final void writeFields(MessageWriter _writer, boolean _hasClass,
      Class _realType) throws IOException {
    // Mapping this class to null tells the parent to write its complete field set.
    _realType = (_realType != null && _realType.equals(WalletMtnTopUpRequest.class)) ? null
        : _realType;
    super.writeFields(_writer, _hasClass, _realType);
  }

  @Override public final boolean isInitialized() {
    return super.isInitialized();
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    if (_realType != null && !(_realType.equals(WalletMtnTopUpRequest.class))) {
      super.write(_writer, _hasClass, _realType);
      return;
    }
    _writer.writeHeader(1, 1389);
    writeFields(_writer, _hasClass, _realType);
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    return super.readField(_reader, _registry, _tag);
  }

  @Override public final int getId() {
    return 1389;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiWalletMtnTopUpRequest{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    super.appendFields(_out, _opt);
    // With no fields of its own, the text ends in a comma and space right before the closing
    // brace.
    _out.append(", ");
    _out.append("}");
  }

  @Override public final String toString() {
    ToStringFactory factory = new ToStringFactory(this, 26);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(factory);
  }
}
