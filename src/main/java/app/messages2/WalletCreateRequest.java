/*
 * Asks to create a wallet for a merchant as message 965, with the merchant id as its only field,
 * read and written under tag 2. The field is required: hasRequiredFields reports whether it is
 * set, and write throws RequiredFieldException if it is missing.
 */
package app.messages2;

import app.api.ApiUtils;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import messages.EntityId;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;

public final class WalletCreateRequest implements Message {
    public EntityId merchantId;

    @Override // protocol.Message
    public final boolean readField(MessageReader mr, ExtensionRegistry er, int tag) throws IOException {
        switch (tag) {
            // Tag 2 is the only tag this message accepts; any other tag returns false.
            case 2:
                this.merchantId = (EntityId) mr.readMessage(er);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override // protocol.Message
    public final int getId() {
        return 965;
    }

    @Override // protocol.Message
    public final void write(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        // Asking for this exact class is normalised to null, and any other class throws before
        // output.
        if (requiredSuperClass != null) {
            if (!requiredSuperClass.equals(WalletCreateRequest.class)) {
                throw new RuntimeException(ApiUtils.mismatchMessage(WalletCreateRequest.class, " does not extends ", requiredSuperClass));
            }
            requiredSuperClass = null;
        }
        miw.writeInt(1, 965);
        Class unknownClass = requiredSuperClass;
        if (unknownClass == null) {
            // The id under tag 1 has already been written when this throws on a null merchant id.
            if (this.merchantId == null) {
                throw new RequiredFieldException("WalletCreateRequest", "merchantId");
            }
            miw.writeMessage(2, up, up ? EntityId.class : null, this.merchantId);
        }
    }

    @Override // protocol.Message
    public final boolean hasRequiredFields() {
        // Returns true only when merchantId is set, the same condition write enforces.
        return this.merchantId != null;
    }

    @Override // protocol.Message
    public final void print(StringSink out, PrintOptions options) {
        out.append("WalletCreateRequest{");
        String end;
        if (options.isDepthExceeded()) {
            end = "..}";
        } else {
            // The asterisk on the label marks merchantId as required.
            new FieldPrinter(out, options).printMessage(2, "merchantId*", this.merchantId);
            end = "}";
        }
        out.append(end);
    }

    @Override
    public final String toString() {
        // Unlike the other helpers, this one takes the number before the message.
        WalletCreateRequestToString toStringTask = new WalletCreateRequestToString(5, this);
        // reads MessageUtil's static state before formatting
        int initFlag = MessageUtil.initFlag;
        return BaseLogger.buildMessage(toStringTask);
    }

    @Override // protocol.Message
    public final StringSink printTo(StringSink str) {
        MessageUtil.print(this, str);
        return str;
    }

    @Override // protocol.Message
    public final void readFrom(MessageReader mr, ExtensionRegistry er) throws IOException {
        MessageUtil.read(this, mr, er);
    }
}
