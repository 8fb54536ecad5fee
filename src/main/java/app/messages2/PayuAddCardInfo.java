/*
 * Message 652 that extends PayuAddCardBase with one required string, accountId, under tag 21.
 * writeTo writes this id's header and then calls writeFields, which emits the base fields through
 * super.writeFields and then accountId. readField handles tag 21 and hands every other tag to the
 * base, and appendFields prints the base output before accountId.
 */
package app.messages2;

import app.api.ApiUtils;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.MessageReader;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import strings.Stringifier;
import text.StringSink;

public final class PayuAddCardInfo extends PayuAddCardBase {

    public static final int MESSAGE_ID = 652;

    private static final int FIELD_NUMBER_accountId = 21;

    public String accountId;

    /**
     * Naming this class is treated like null: the base writes its fields and accountId follows.
     * Any other class is passed on unchanged, and accountId is skipped.
     */
    @Override
    public void writeFields(MessageWriter messageWriter, boolean z, Class cls) throws IOException {
        if (cls != null && cls.equals(PayuAddCardInfo.class)) {
            cls = null;
        }
        super.writeFields(messageWriter, z, cls);
        if (cls == null) {
            if (this.accountId != null) {
                messageWriter.writeString(FIELD_NUMBER_accountId, this.accountId);
                // Returns straight after writing, so the throw below is reached only when
                // accountId is null, and only after the base fields are already written.
                return;
            }
            throw new RequiredFieldException("PayuAddCardInfo", "accountId");
        }
    }

    /**
     * Requires both the base's own initialization and a non-null accountId.
     */
    @Override
    public boolean isInitialized() {
        if (super.isInitialized() && this.accountId != null) {
            return true;
        }
        return false;
    }

    /**
     * With null or this class, the header carries 652 and all fields follow. Any other class is
     * handed to super.writeTo, which then decides the header and the fields.
     */
    @Override
    public void writeTo(MessageWriter messageWriter, boolean z, Class cls) throws IOException {
        if (cls == null || cls.equals(PayuAddCardInfo.class)) {
            messageWriter.writeHeader(1, MESSAGE_ID);
            writeFields(messageWriter, z, cls);
            return;
        }
        super.writeTo(messageWriter, z, cls);
    }

    /**
     * Tag 21 is consumed here; every other tag, known or not, is left for the base to decide.
     */
    @Override
    public boolean readField(MessageReader messageReader, ExtensionRegistry extensionRegistry, int i) throws IOException {
        switch (i) {
            case FIELD_NUMBER_accountId:
                this.accountId = messageReader.readString();
                return true;
            default:
                return super.readField(messageReader, extensionRegistry, i);
        }
    }

    @Override
    public final int getId() {
        return MESSAGE_ID;
    }

    @Override
    public void appendFields(StringSink stringSink, PrintOptions printOptions) {
        stringSink.append("PayuAddCardInfo{");
        if (printOptions.isCollapsed()) {
            stringSink.append("..}");
        } else {
            super.appendFields(stringSink, printOptions);
            // Passes ", " as the separator between the base fields and accountId; "*" marks
            // accountId as required.
            ApiUtils.startFieldsWithSeparator(stringSink, ", ", stringSink, printOptions).printString(FIELD_NUMBER_accountId, "accountId*", this.accountId);
            stringSink.append("}");
        }
    }

    @Override
    public String toString() {
        return Stringifier.stringify(sink -> appendFields(sink, PrintOptions.DEFAULT));
    }
}
