/*
 * Apple Pay variant of ApiPaymentAccount with type id 1179; it adds no fields of its own and
 * leaves field storage, reading and validation to the parent. writeTo writes its own header when
 * asked for itself or for no specific class, and otherwise hands the request to the parent
 * unchanged.
 */
package app.api;

import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.MessageReader;
import protocol.MessageUtil;

public final class ApplePayAccount extends ApiPaymentAccount {
    @Override // app.api.ApiPaymentAccount
    public int getId() {
        return 1179;
    }

    @Override // app.api.ApiPaymentAccount
    public void writeFields(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        // Maps this class to null before calling the parent, so the parent sees the same request
        // as a direct null target.
        super.writeFields(output, p, extendsClass != null && extendsClass.equals(ApplePayAccount.class) ? null : extendsClass);
    }

    @Override // app.api.ApiPaymentAccount
    public boolean isInitialized() {
        return super.isInitialized();
    }

    @Override // app.api.ApiPaymentAccount
    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        // Any other target class goes to ApiPaymentAccount.writeTo as given, without the 1179
        // header being written here.
        if (extendsClass == null || extendsClass.equals(ApplePayAccount.class)) {
            output.writeHeader(1, 1179);
            writeFields(output, p, extendsClass);
            return;
        }
        super.writeTo(output, p, extendsClass);
    }

    @Override // app.api.ApiPaymentAccount
    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        return super.readField(lc, er, fieldNumber);
    }

    @Override // app.api.ApiPaymentAccount
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiApplePayAccount{");
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            // Parent fields come first, followed by ', ' and then the closing brace.
            super.appendFields(out, flags);
            out.append(", ");
            closeMark = "}";
        }
        out.append(closeMark);
    }

    public String toString() {
        MessageTextSupplier printer = new MessageTextSupplier(this, 5);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
