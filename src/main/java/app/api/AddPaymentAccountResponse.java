/*
 * Wraps one required ApiPaymentAccount as a message with type id 1106, carried in field 2. writeTo
 * checks the target class, writes the header and then the nested account, readField restores the
 * account from field 2, and appendFields renders it as text.
 */
package app.api;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

public final class AddPaymentAccountResponse implements Message {
    /**
     * Required: writeTo throws RequiredFieldException and isInitialized returns false while this
     * is null.
     */
    public ApiPaymentAccount paymentAccount;

    public boolean isInitialized() {
        return this.paymentAccount != null;
    }

    public int getId() {
        return 1106;
    }

    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        // A foreign target class throws before the header, so nothing is written for a mismatch.
        if (extendsClass != null && !extendsClass.equals(AddPaymentAccountResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AddPaymentAccountResponse.class, " does not extends ", extendsClass));
        }
        output.writeHeader(1, 1106);
        // Asking for this exact class is handled like a null target, so the account is still
        // written.
        if (extendsClass != null && extendsClass.equals(AddPaymentAccountResponse.class)) {
            extendsClass = null;
        }
        if (extendsClass == null) {
            ApiPaymentAccount apiPaymentAccount = this.paymentAccount;
            if (apiPaymentAccount == null) {
                throw new RequiredFieldException("ApiAddPaymentAccountResponse", "paymentAccount");
            }
            // The account is written with no declared class, whatever p is.
            output.writeMessage(2, p, null, apiPaymentAccount);
        }
    }

    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        // Other field numbers return false without reading anything.
        if (fieldNumber != 2) {
            return false;
        }
        this.paymentAccount = (ApiPaymentAccount) lc.readMessage(er);
        return true;
    }

    @Override // protocol.Message
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiAddPaymentAccountResponse{");
        // Collapsed printing shows only 'ApiAddPaymentAccountResponse{..}'.
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            // The asterisk in the label marks the field as required.
            new FieldPrinter(out, flags).printMessage(2, "paymentAccount*", this.paymentAccount);
            closeMark = "}";
        }
        out.append(closeMark);
    }

    @Override // protocol.Message
    public final StringSink appendTo(StringSink out) {
        MessageUtil.print(this, out);
        return out;
    }

    @Override // protocol.Message
    public final void mergeFrom(MessageReader fd, ExtensionRegistry er) throws IOException {
        MessageUtil.merge(this, fd, er);
    }

    public String toString() {
        MessageTextSupplier printer = new MessageTextSupplier(this, 4);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
