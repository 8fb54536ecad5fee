/*
 * Encodes and decodes a message with id 1110 that carries a list of ApiPaymentAccount entries as
 * repeated field 2. writeTo emits the id as field 1 and then each account in list order, and
 * readField appends each decoded account, so reading back what was written keeps the order.
 */
package app.api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import encoding.MessageWriter;
import printing.PrintOptions;
import app.log.BaseLogger;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;

public final class UpdatePaymentAccountsMessage implements Message {
    /**
     * Stays null until the first tag 2 is read; a null list and an empty list both write no
     * account fields.
     */
    public ArrayList<ApiPaymentAccount> paymentAccounts;

    /**
     * No field is required, so a message with no accounts is complete.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean packed, Class expectedClass) throws IOException {
        if (expectedClass != null && !expectedClass.equals(UpdatePaymentAccountsMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(UpdatePaymentAccountsMessage.class, " does not extends ", expectedClass));
        }
        writer.writeInt(1, 1110);
        // The fields are written when no class or exactly this class is expected
        if ((expectedClass != null && expectedClass.equals(UpdatePaymentAccountsMessage.class) ? null : expectedClass) == null) {
            ArrayList arrayList = this.paymentAccounts;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Each account is written with no expected class whatever the packed flag
                    // says, unlike the nested id in DisposeObjectMessage.
                    writer.writeMessage(2, packed, null, (ApiPaymentAccount) it.next());
                }
            }
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry extensionRegistry, int fieldTag) throws IOException {
        if (fieldTag != 2) {
            return false;
        }
        // Creates the list on first use; three tag 2 entries, for example, yield a three-element
        // list in arrival order, and an element that is not an ApiPaymentAccount fails the cast.
        if (this.paymentAccounts == null) {
            this.paymentAccounts = new ArrayList<>();
        }
        this.paymentAccounts.add((ApiPaymentAccount) reader.readMessage(extensionRegistry));
        return true;
    }

    @Override
    public final int getId() {
        return 1110;
    }

    @Override
    public final void appendFields(StringSink sb, PrintOptions options) {
        sb.append("ApiUpdatePaymentAccountsMessage{");
        // Truncated options print only ApiUpdatePaymentAccountsMessage{..}.
        if (options.isTruncated()) {
            sb.append("..}");
            return;
        }
        new FieldPrinter(sb, options).appendList(2, "paymentAccounts", this.paymentAccounts);
        sb.append("}");
    }

    @Override
    public final StringSink encodeUnknownFields(StringSink sb) {
        MessageUtil.appendTo(this, sb);
        return sb;
    }

    @Override
    public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.readFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public final String toString() {
        MessagePrinter printer = new MessagePrinter(this, 21);
        int mode = MessageUtil.mode;
        return BaseLogger.buildMessage(printer);
    }
}
