/*
 * A response message wrapping one required PaymentOrder. write() accepts only null or this exact
 * type as the target, then writes id 1472 and the order as nested field 2. readField() restores
 * field 2 through the registry, and isInitialized() reports whether the order is set.
 */
package app.api;

import java.io.IOException;

import format.MessageFormatter;
import printing.PrintOptions;
import encoding.MessageWriter;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ApiWalletTopUpResponse implements Message {
    
    /**
     * Declared as PaymentOrder, so it can also hold a subclass such as ApiCardPaymentOrder.
     */
    public PaymentOrder paymentOrder;
    
    @Override
    public boolean isInitialized() {
        return paymentOrder != null;
    }
    
    @Override
    public void write(MessageWriter out, boolean b, Class<?> cls) throws IOException {
        if(cls != null && !cls.equals(ApiWalletTopUpResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ApiWalletTopUpResponse.class, " does not extends ", cls));
        }
        out.writeId(1, ApiWalletTopUpResponse.ID);
        
        cls = cls == null || cls.equals(ApiWalletTopUpResponse.class) ? null : cls;
        
        if(cls == null) {
            if(this.paymentOrder == null) {
                // This is thrown after id 1472 has been written, so out is left holding a partial
                // message.
                throw new RequiredFieldException("ApiWalletTopUpResponse", "paymentOrder");
            }
            // With b true, PaymentOrder.class is passed as the declared type of the nested value;
            // otherwise null is passed.
            out.writeMessage(2, b, b ? PaymentOrder.class : null, this.paymentOrder);
        }
        
    }

    @Override
    public boolean readField(MessageReader in, ExtensionRegistry extensions, int field) throws IOException {
        switch(field) {
        case 2: {
            // The cast accepts any PaymentOrder subclass the registry produces, such as
            // ApiCardPaymentOrder, and fails for other message types.
            this.paymentOrder = (PaymentOrder)in.readMessage(extensions);
            break;
        }
        default: {
            return false;
        }
        }
        return true;
    }
    
    public static final int ID = 1472;
    @Override public int getId() { return ID; }
    
    @Override public final String toString() { return MessageFormatter.format(this::appendTo); }
    @Override public final StringSink appendTo(StringSink buffer) { MessageUtil.appendTo(this, buffer); return buffer; }

    @Override
    public void appendFields(StringSink out, PrintOptions options) {
        out.append("ApiWalletTopUpResponse{");
        if(options.isCompact()) {
            out.append("..}");
        }
        else {
            final FieldPrinter printer = new FieldPrinter(out, options);
            // The asterisk marks the one field that write requires.
            printer.printMessage(2, "paymentOrder*", paymentOrder);
            out.append("}");
        }
    }
    
    @Override public void mergeFrom(MessageReader in, ExtensionRegistry extensions) throws IOException { MessageUtil.mergeFrom(this, in, extensions); }
}
