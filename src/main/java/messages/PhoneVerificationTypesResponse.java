/*
 * Carries a list of phone verification methods and converts it to and from the message format.
 * writeTo emits type id 1004, matching getId, then one field 2 entry per non-null list element.
 * readField appends one element for each field 2 entry it reads, creating the list on first use.
 * With no required field, isValid always returns true, and a null list writes only the header.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class PhoneVerificationTypesResponse implements Message {

    /**
     * Raw list of CodeDeliveryMethod values; it stays null until set or until the first index 2
     * entry is read, and may hold null for codes that were not recognized.
     */
    public ArrayList phoneVerificationTypes;

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A non-null context must be this exact class; any other aborts before the header is
        // written.
        if (context != null && !context.equals(PhoneVerificationTypesResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PhoneVerificationTypesResponse.class, " does not extends ", context));
        }
        writer.writeType(1, 1004);
        if (context != null && context.equals(PhoneVerificationTypesResponse.class)) {
            context = null;
        }
        // Context is always null after the checks above, so only a null list skips the loop.
        if (context == null && phoneVerificationTypes != null) {
            Iterator iterator = this.phoneVerificationTypes.iterator();
            while (iterator.hasNext()) {
                CodeDeliveryMethod cdm = (CodeDeliveryMethod) iterator.next();
                // Null elements are skipped, so a list holding FIREBASE_SMS and null writes a
                // single entry.
                if (cdm != null) {
                    writer.writeEnum(2, cdm.value);
                }
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 2:
                // Created lazily so that repeated index 2 entries accumulate in one list instead
                // of replacing it.
                if (this.phoneVerificationTypes == null) {
                    this.phoneVerificationTypes = new ArrayList();
                }
                ArrayList list = this.phoneVerificationTypes;
                CodeDeliveryMethod method = null;
                // Codes 1 to 3 map to a method; any other code adds null, which writeTo later
                // skips.
                switch (reader.readInt()) {
                    case 1:
                        method = CodeDeliveryMethod.FIREBASE_SMS;
                        break;
                    case 2:
                        method = CodeDeliveryMethod.SERVER_SMS;
                        break;
                    case 3:
                        method = CodeDeliveryMethod.SERVER_MISSED_CALL;
                        break;
                }
                list.add(method);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 1004;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PhoneVerificationTypesResponse{");
        String separator;
        // Compact mode prints only the name and "..}", without the list.
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printList(2, "phoneVerificationTypes", this.phoneVerificationTypes);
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
        ToStringSupplierWithId supplierWithId = new ToStringSupplierWithId(this, 8);
        return BaseLogger.buildMessage(supplierWithId);
    }
}
