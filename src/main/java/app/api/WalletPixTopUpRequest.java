/*
 * Top-up request with message id 1196 that adds nothing to ApiWalletTopUpRequest beyond its own id
 * and printed name. Writing another class is delegated wholly to the parent. Otherwise write emits
 * the 1196 header, and writeFields lets the parent write every inherited field. Reading and
 * initialization checks go straight to the parent.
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

public final class WalletPixTopUpRequest extends ApiWalletTopUpRequest {
  @Override public final void writeFields(MessageWriter _writer, boolean _hasClass,
      Class _realType) throws IOException {
    _realType = (_realType != null && _realType.equals(WalletPixTopUpRequest.class)) ? null
        : _realType;
    super.writeFields(_writer, _hasClass, _realType);
  }

  @Override public final boolean isInitialized() {
    return super.isInitialized();
  }

  @Override public final void write(MessageWriter _writer, boolean _hasClass, Class _realType)
      throws IOException {
    // Only a null class or WalletPixTopUpRequest itself reaches the header below.
    if (_realType != null && !(_realType.equals(WalletPixTopUpRequest.class))) {
      super.write(_writer, _hasClass, _realType);
      return;
    }
    _writer.writeHeader(1, 1196);
    writeFields(_writer, _hasClass, _realType);
  }

  @Override public final boolean readField(MessageReader _reader, ExtensionRegistry _registry,
      int _tag) throws IOException {
    return super.readField(_reader, _registry, _tag);
  }

  @Override public final int getId() {
    return 1196;
  }

  @Override public final void appendFields(StringSink _out, PrintOptions _opt) {
    _out.append("ApiWalletPixTopUpRequest{");
    if (_opt.isCompact()) {
      _out.append("..}");
      return;
    }
    super.appendFields(_out, _opt);
    // Since no field follows, the printed form ends with a comma and space before the closing
    // brace.
    _out.append(", ");
    _out.append("}");
  }

  @Override public final String toString() {
    ToStringFactory factory = new ToStringFactory(this, 27);
    int version = MessageUtil.version;
    return BaseLogger.buildMessage(factory);
  }
}
