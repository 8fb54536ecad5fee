/*
 * Message with id 173 that wraps one required nested AccountInfo under tag 2. writeTo throws
 * RequiredFieldException if the account is missing; otherwise it writes the account as a nested
 * message, typed as AccountInfo only when messageHeader is set. mergeFrom reads a nested message
 * and casts it back. Text output marks the field with a star, and toString goes through a
 * ToStringSupplier.
 */
package messages;

import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import app.api.ApiUtils;

public final class UpdateAccountMessage implements Message {
    public AccountInfo account;

    @Override
    public final boolean isInitialized() {
        // Incomplete until an account is set, matching the check in writeTo.
        return this.account != null;
    }

    @Override
    public final void writeTo(MessageWriter output, boolean messageHeader, Class expctedSuperType)
        throws IOException {
        if (expctedSuperType != null && !expctedSuperType.equals(UpdateAccountMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(UpdateAccountMessage.class, " does not extends ", expctedSuperType));
        } else {
            output.writeHeader(1, 173);
            // The check above already rejected every other type, so this is always null and the
            // account is always considered.
            Class<?> type = expctedSuperType != null && expctedSuperType.equals(UpdateAccountMessage.class) ? null
                : expctedSuperType;

            if (type == null) {
                if (this.account == null) {
                    throw new RequiredFieldException("UpdateAccountMessage", "account");
                }
                // messageHeader is passed down unchanged, so the nested account uses the same
                // header setting as this message.
                output.writeMessage(2, messageHeader, messageHeader ? AccountInfo.class : null, account);
            }

        }
    }

    @Override
    public final boolean mergeFrom(MessageReader input, ExtensionRegistry extensions, int tag)
        throws IOException {
        switch(tag) {
            case 0:
                return false;
            case 2:
                // A nested message of another class fails the cast with ClassCastException, and a
                // repeated tag replaces the account.
                this.account = (AccountInfo)input.readMessage(extensions);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 173;
    }

    @Override
    public final void appendFields(StringSink builder, PrintOptions options) {
        builder.append("UpdateAccountMessage{");
        if (!options.isCompact()) {
            FieldPrinter print = new FieldPrinter(builder, options);
            // The starred name marks the one field that writeTo requires.
            print.printMessage(2, "account*", this.account);
            builder.append("}");
        } else {
            builder.append("..}");
        }
    }

    @Override
    public final StringSink appendUnknownFields(StringSink sink) {
        MessageUtil.appendUnknown(this, sink);
        return sink;
    }

    @Override
    public final void mergeUnknownFields(MessageReader input, ExtensionRegistry extensions) throws IOException {
        MessageUtil.mergeUnknown(this, input, extensions);
    }

    public final String toString() {
        // Unlike the other messages here, this constructor takes the index 8 first and the message
        // second.
        ToStringSupplier supplier = new ToStringSupplier(8, this);
        int flags = MessageUtil.flags;
        return BaseLogger.buildMessage(supplier);
    }
}
