/*
 * Defines a request message that carries one required payment account id, and writes, reads and
 * prints it. write() emits the type id and then the nested id as field 2. readField() restores
 * field 2 through the given registry, and isInitialized() reports whether that required field is
 * set.
 */
package app.api;

import java.io.IOException;

import format.MessageFormatter;
import messages.EntityId;
import printing.PrintOptions;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiCancelAddPaymentAccountRequest implements Message {
    
    public EntityId paymentAccountId;
    
    public ApiCancelAddPaymentAccountRequest(final EntityId paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    /**
     * Leaves paymentAccountId null, so it must be filled, directly or through readField, before
     * write can succeed.
     */
    public ApiCancelAddPaymentAccountRequest() { }
    
    @Override
    public boolean isInitialized() {
        return paymentAccountId != null;
    }
    
    @Override
    public void write(MessageWriter out, boolean b, Class<?> cls) throws IOException {
        // Only null or this exact class is accepted as the target; any other class throws before
        // anything is written.
        if(cls != null && !cls.equals(ApiCancelAddPaymentAccountRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiCancelAddPaymentAccountRequest.class, " does not extends ", cls));
        }
        out.writeId(1, ApiCancelAddPaymentAccountRequest.ID);
        
        // After the check above, cls is always null here, so the field block below always runs.
        cls = cls == null || cls.equals(ApiCancelAddPaymentAccountRequest.class) ? null : cls;
        
        if(cls == null) {
            if(this.paymentAccountId == null) {
                // The type id has already gone to out when this throws, so the writer is left
                // holding a partial message.
                throw new RequiredFieldException("ApiCancelAddPaymentAccountRequest", "paymentAccountId");
            }
            // When b is true, the declared EntityId class is passed along with the value;
            // otherwise null is passed.
            out.writeMessage(2, b, b ? EntityId.class : null, this.paymentAccountId);
        }
        
    }

    @Override
    public boolean readField(MessageReader in, ExtensionRegistry extensions, int field) throws IOException {
        switch(field) {
        case 2: {
            this.paymentAccountId = (EntityId)in.readMessage(extensions);
            break;
        }
        default: {
            // Any field other than 2 is reported as not handled by this class.
            return false;
        }
        }
        return true;
    }
    
    public static final int ID = 1108;
    @Override public int getId() { return ID; }
    
    @Override public final String toString() { return MessageFormatter.format(this::appendTo); }
    @Override public final StringSink appendTo(StringSink buffer) { MessageUtil.appendTo(this, buffer); return buffer; }

    @Override
    public void appendFields(StringSink out, PrintOptions options) {
        out.append("ApiCancelAddPaymentAccountRequest{");
        if(options.isCompact()) {
            out.append("..}");
        }
        else {
            final FieldPrinter printer = new FieldPrinter(out, options);
            // The asterisk after the name marks the field that write requires.
            printer.printMessage(2, "paymentAccountId*", paymentAccountId);
            out.append("}");
        }
    }
    
    @Override public void mergeFrom(MessageReader in, ExtensionRegistry extensions) throws IOException { MessageUtil.mergeFrom(this, in, extensions); }
}
