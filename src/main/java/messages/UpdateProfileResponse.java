/*
 * Reports the outcome of a profile update through a required result and an optional older state
 * value, and converts both to and from the message format. writeTo emits type id 139, matching
 * getId, then the optional state at index 2 and the required result at index 3. readField maps
 * those indexes back. isValid depends on result alone.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class UpdateProfileResponse implements Message {

    public ObsoleteUpdateState resultObsolete;
    public UpdateProfileResult result;

    @Override
    public final boolean isValid() {
        return result != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A non-null context must be this exact class; any other aborts before the header is
        // written.
        if (context != null && !context.equals(UpdateProfileResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(UpdateProfileResponse.class, " does not extends ", context));
        }
        writer.writeType(1, 139);
        if (context != null && context.equals(UpdateProfileResponse.class)) {
            context = null;
        }
        if (context == null) {
            // The optional field is written before the required check, so a null result throws
            // after index 2 may already be out.
            if (resultObsolete != null) {
                writer.writeEnum(2, resultObsolete.code);
            }
            if (result == null) {
                throw new RequiredFieldException("UpdateProfileResponse", "result");
            }
            writer.writeEnum(3, result.code);
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 2:
                // Decoded through the enum's own fromCode, while result below is mapped by hand.
                this.resultObsolete = ObsoleteUpdateState.fromCode(reader.readInt());
                break;
            case 3:
                // Codes 0 and 1 map to UPDATED and NOT_ALLOWED, matching UpdateProfileResult's
                // codes; any other value clears result, making isValid false.
                switch (reader.readInt()) {
                    case 0:
                        this.result = UpdateProfileResult.UPDATED;
                        break;
                    case 1:
                        this.result = UpdateProfileResult.NOT_ALLOWED;
                        break;
                    default:
                        this.result = null;
                        break;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 139;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("UpdateProfileResponse{");
        String separator;
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printEnum(this.resultObsolete, 2, "resultObsolete");
        // Only result carries the asterisk, in line with isValid and writeTo.
        printer.printEnum(this.result, 3, "result*");
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final StringSink writeUnknownFields(StringSink sink) {
        MessageUtil.appendUnknownFields(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeUnknownFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        ToStringSupplier supplier = new ToStringSupplier(13, this);
        return BaseLogger.buildMessage(supplier);
    }
}
