/*
 * Carries the outcome of deleting a card as a required ResultCode, serialized under message id 181
 * with the code as enum field 2. isInitialized reports whether a result is set, and writeTo will
 * not finish without one. mergeContent maps the wire integer back to a ResultCode.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;

import encoding.MessageWriter;

import printing.FieldStatus;
import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

import registry.ExtensionRegistry;

import text.StringSink;

import java.io.IOException;

public final class DeleteCardResponse implements Message {

    public ResultCode result;

    @Override
    public final boolean isInitialized() {
        // A read value outside -1, 0 and 1 leaves result null, so this returns false.
        return this.result != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean z, Class cls) throws IOException {
        if (cls == null || cls.equals(DeleteCardResponse.class)) {
            // The id goes out before the result check, so a null result throws after field 1 is
            // already written.
            writer.writeInt(1, 181);
            if (cls != null && cls.equals(DeleteCardResponse.class)) {
                cls = null;
            }
            if (cls == null) {
                if (this.result != null) {
                    writer.writeEnum(2, this.result.code);
                    return;
                }
                // Required field: a null result throws RequiredFieldException rather than being
                // skipped.
                throw new RequiredFieldException("DeleteCardResponse", "result");
            }
            return;
        }
        throw new RuntimeException(ApiUtils.mismatchMessage(DeleteCardResponse.class, " does not extends ", cls));
    }

    @Override
    public final boolean mergeContent(MessageReader reader, ExtensionRegistry registry, int i) throws IOException {
        if (i != 2) {
            return false;
        }
        int j = reader.readInt();
        // -1 maps to ERROR, 0 to OK, 1 to CARD_HAS_ACTIVE_PAYMENTS and any other value to null;
        // for example, j = 0 passes the first test, fails j != 0 and yields OK.
        this.result = j != -1 ? j != 0 ? j != 1 ? null : ResultCode.CARD_HAS_ACTIVE_PAYMENTS : ResultCode.OK : ResultCode.ERROR;
        return true;
    }

    @Override
    public final int getId() {
        return 181;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("DeleteCardResponse{");
        String str = "..}";
        if (!options.isCollapsed()) {
            ResultCode code = this.result;
            FieldStatus status = options.field(2);
            // A hidden field prints nothing; otherwise the asterisk marks result as required, and
            // a collapsed field prints {..} instead of the value.
            if (!status.isHidden()) {
                sink.builder.append("result*");
                sink.append("=");
                if (status.isCollapsed()) {
                    sink.append("{..}");
                } else {
                    sink.appendValue(code);
                }
            }
            str = "}";
        }
        sink.append(str);
    }

    @Override
    public final StringSink appendTo(StringSink sink) {
        MessageUtil.appendTo(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeFrom(this, reader, registry);
    }

    @Override
    public final String toString() {
        PrinterConsumer printer = new PrinterConsumer(this, 2);
        int i = MessageUtil.state;
        return BaseLogger.buildMessage(printer);
    }
}
