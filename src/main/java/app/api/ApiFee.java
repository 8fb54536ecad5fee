/*
 * Message type 1120 describing a fee: a required FeeType, optional repeated FeeValue entries in
 * field 3, and an optional name. write checks the limit, writes the type id and then the fields in
 * number order, and fails only when type is null. readField turns the integer in field 2 back into
 * a FeeType by its code and appends each occurrence of field 3 to a list that is created on first
 * use.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import format.FieldPrinter;
import app.log.BaseLogger;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiFee implements Message {
    /**
     * required enum FeeType
     */
    public FeeType type;

    /**
     * optional message list<FeeValue>
     */
    public ArrayList values;

    /**
     * optional string
     */
    public String name;

    @Override
    public final int getId() {
        return 1120;
    }

    @Override
    public final boolean isInitialized() {
        // Only type is required; a null or empty values list still counts as initialized.
        return this.type != null;
    }

    @Override
    public final void write(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        if (__limit != null && !__limit.equals(ApiFee.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiFee.class, " does not extends ", __limit));
        }
        __writer.writeTypeId(1, 1120);
        if (__limit == null || __limit.equals(ApiFee.class)) {
            FeeType feeType = this.type;
            if (feeType == null) {
                throw new RequiredFieldException("ApiFee", "type");
            }
            // The enum is written as its code, for example CANCELLATION as 3.
            __writer.writeInt(2, feeType.code);
            if (this.values != null) {
                Iterator it = this.values.iterator();
                while (it.hasNext()) {
                    __writer.writeMessage(3, __compress, __compress ? FeeValue.class : null, (FeeValue) it.next());
                }
            }
            String name = this.name;
            if (name != null) {
                __writer.writeString(4, name);
            }
        }
    }

    @Override
    public final boolean readField(MessageReader __reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            int __e = __reader.readInt();
            // Reverses FeeType.code, so 1 gives TRANSACTIONAL and 5 gives ADDITIONAL_INCLUDING. A
            // value of 0, a negative value or anything above 5 yields null, and isInitialized then
            // reports false.
            this.type = __e != 1 ? __e != 2 ? __e != 3 ? __e != 4 ? __e != 5 ? null : FeeType.ADDITIONAL_INCLUDING : FeeType.ADDITIONAL_ON_TOP : FeeType.CANCELLATION : FeeType.BOOKING : FeeType.TRANSACTIONAL;
            return true;
        } else if (fieldNumber == 3) {
            // Each occurrence of field 3 adds one FeeValue, so repeated fields build up the list
            // in arrival order.
            if (this.values == null) {
                this.values = new ArrayList();
            }
            this.values.add((FeeValue) __reader.readMessage(registry));
            return true;
        } else if (fieldNumber != 4) {
            return false;
        } else {
            this.name = __reader.readString();
            return true;
        }
    }

    @Override
    public final void mergeFrom(MessageReader __reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeFrom(this, __reader, registry);
    }

    @Override
    public final void appendFields(StringSink __output, PrintOptions __opts) {
        __output.append("ApiFee{");
        if (__opts.isDepthLimitReached()) {
            __output.append("..}");
            return;
        }

        FieldPrinter f = new FieldPrinter(__output, __opts);
        // type carries the required marker; values and name print without it.
        f.appendValue(this.type, 2, "type*");
        f.appendList(3, "values", this.values);
        f.appendString(4, "name", this.name);

        __output.append("}");
    }

    @Override
    public final String toString() {
        MessageConsumer messageConsumer = new MessageConsumer(this, 19);
        int marker = MessageUtil.marker;
        return BaseLogger.buildMessage(messageConsumer);
    }

    @Override
    public final StringSink copyInto(StringSink __output) {
        MessageUtil.print(this, __output);
        return __output;
    }
}
