package profile;

import java.io.IOException;

import app.api.ApiUtils;

import encoding.MessageWriter;

import format.FieldPrinter;

import messages.EntityId;

import printing.PrintOptions;

import protocol.Message;

import text.StringSink;

/**
 * Asks the server for a payment order's status again (after its 3DS page): the order's id, field
 * 2. The code names no id for it, so ID is -1 (as app.messages2.Order): it can be written but not
 * read back.
 */
public final class PaymentStatusRequest implements Message {
    public static final int ID = -1;
    public final EntityId paymentOrderId;

    public PaymentStatusRequest(EntityId paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    @Override
    public boolean isInitialized() {
        return paymentOrderId != null;
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(PaymentStatusRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(PaymentStatusRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        writer.writeMessage(2, nested, nested ? EntityId.class : null, paymentOrderId);
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("PaymentStatusRequest{");
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printMessage(2, "paymentOrderId*", paymentOrderId);
        sink.append("}");
    }
}
