/*
 * Message type 1116 that carries the setup of a payment account: a required entity id, a name, a
 * gateway type and a sandbox flag, plus an optional client key. write checks the class limit,
 * writes the type id and then calls writeFields, which emits fields 2 to 6 in number order.
 * readField is driven once per incoming field number through MessageUtil.mergeFrom and fills the
 * matching member. isInitialized applies the same required-field rules that writeFields enforces,
 * and appendFields produces the debug text used by copyInto and toString.
 */
package app.api;

import java.io.IOException;

import api.PaymentGateway;

import format.FieldPrinter;
import app.log.BaseLogger;
import messages.EntityId;
import encoding.MessageWriter;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public class ApiAddPaymentAccountInfo implements Message, PaymentGateway {
    /**
     * required EntityId
     */
    public EntityId paymentGatewayId;

    /**
     * required string
     */
    public String name;

    /**
     * required enum PaymentGatewayType
     */
    public PaymentGatewayType paymentGateway;

    /**
     * optional string
     */
    public String clientKey;

    /**
     * required bool
     */
    public Boolean sandbox;

    @Override
    public int getId() {
        return 1116;
    }

    @Override
    public boolean isInitialized() {
        // Checks the same four members that writeFields rejects when null; clientKey is optional
        // and is not checked. Checking this before write avoids a RequiredFieldException thrown
        // after the type id has already been written.
        return this.paymentGatewayId != null && this.name != null && this.paymentGateway != null && this.sandbox != null;
    }

    @Override
    public void write(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        // A non-null __limit that names any other class is rejected outright, because this type
        // has no superclass write to hand off to, unlike the wallet top-up requests.
        if (__limit != null && !__limit.equals(ApiAddPaymentAccountInfo.class)) {
            throw new RuntimeException(getClass() + " does not extends " + __limit);
        }
        // The type id takes field 1 and matches getId(), so the data fields are numbered from 2.
        __writer.writeTypeId(1, 1116);
        writeFields(__writer, __compress, __limit);
    }

    @Override
    public boolean readField(MessageReader __reader, ExtensionRegistry __registry, int fieldNumber) throws IOException {
        // Returns true only for field numbers 2 to 6, each of which reads exactly one value; false
        // tells the caller the number is not one of this type's fields.
        if (fieldNumber == 2) {
            this.paymentGatewayId = (EntityId) __reader.readMessage(__registry);
            return true;
        } else if (fieldNumber == 3) {
            this.name = __reader.readString();
            return true;
        } else if (fieldNumber == 4) {
            int __e = __reader.readInt();
            // Decodes the wire integer through an explicit chain: 0 maps to the last constant
            // listed and 20 to the first. Codes 3 and 10, negative values and anything above 20
            // give null rather than an exception, which leaves isInitialized false.
            this.paymentGateway = __e != 0 ? __e != 1 ? __e != 2 ? __e != 4 ? __e != 5 ? __e != 6 ? __e != 7 ? __e != 8 ? __e != 9 ? __e != 11 ? __e != 12 ? __e != 13 ? __e != 14 ? __e != 15 ? __e != 16 ? __e != 17 ? __e != 18 ? __e != 19 ? __e != 20 ? null : PaymentGatewayType.SMART_PAY : PaymentGatewayType.ZOOZ : PaymentGatewayType.OMANNET : PaymentGatewayType.FIRST_ATLANTIC_COMMERCE : PaymentGatewayType.SMPAY : PaymentGatewayType.CREDIMAX : PaymentGatewayType.MOCK : PaymentGatewayType.WHOOSH : PaymentGatewayType.FLOCASH : PaymentGatewayType.BEPAID : PaymentGatewayType.CHECKOUT_COM : PaymentGatewayType.OBSOLETE_PAYFORT_START : PaymentGatewayType.MERCADO_PAGO : PaymentGatewayType.HYPERPAY : PaymentGatewayType.PAYURU : PaymentGatewayType.PAYU : PaymentGatewayType.STRIPE : PaymentGatewayType.BRAINTREE : PaymentGatewayType.PAY_GATE;
            return true;
        } else if (fieldNumber == 5) {
            this.clientKey = __reader.readString();
            return true;
        } else if (fieldNumber != 6) {
            return false;
        } else {
            this.sandbox = __reader.readBoolean();
            return true;
        }
    }

    @Override
    public final void mergeFrom(MessageReader __reader, ExtensionRegistry __registry) throws IOException {
        MessageUtil.mergeFrom(this, __reader, __registry);
    }

    public void writeFields(MessageWriter __writer, boolean __compress, Class __limit) throws IOException {
        // The condition reduces to an early return, writing nothing, when __limit is non-null and
        // names a class other than this one.
        if ((__limit == null || __limit.equals(ApiAddPaymentAccountInfo.class))
                ? false
                : true) {
            return;
        }
        // Fields are written in ascending order, and each required one is checked just before it
        // is written. A null sandbox therefore throws only after fields 2 to 5 have already been
        // emitted.
        EntityId entityId = this.paymentGatewayId;
        if (entityId == null) {
            throw new RequiredFieldException("ApiAddPaymentAccountInfo", "paymentGatewayId");
        }
        __writer.writeMessage(2, __compress, __compress ? EntityId.class : null, entityId);
        String name = this.name;
        if (name == null) {
            throw new RequiredFieldException("ApiAddPaymentAccountInfo", "name");
        }
        __writer.writeString(3, name);
        PaymentGatewayType paymentGatewayType = this.paymentGateway;
        if (paymentGatewayType == null) {
            throw new RequiredFieldException("ApiAddPaymentAccountInfo", "paymentGateway");
        }
        // The enum is sent as its code value, which is the reverse of the decoding chain in
        // readField.
        __writer.writeInt(4, paymentGatewayType.code);
        String clientKey = this.clientKey;
        // The optional key is omitted entirely when null, so a reader leaves clientKey null.
        if (clientKey != null) {
            __writer.writeString(5, clientKey);
        }
        Boolean sandbox = this.sandbox;
        if (sandbox == null) {
            throw new RequiredFieldException("ApiAddPaymentAccountInfo", "sandbox");
        }
        __writer.writeBoolean(6, sandbox);
    }

    public void appendFields(StringSink __output, PrintOptions __opts) {
        __output.append("ApiAddPaymentAccountInfo{");
        // At the depth limit the body is replaced by "..}" so that nested messages stop expanding.
        if (__opts.isDepthLimitReached()) {
            __output.append("..}");
            return;
        }

        FieldPrinter f = new FieldPrinter(__output, __opts);
        // A trailing * in each label marks the required fields in the printed text.
        f.appendMessage(2, "paymentGatewayId*", this.paymentGatewayId);
        f.appendString(3, "name*", this.name);
        f.appendValue(this.paymentGateway, 4, "paymentGateway*");
        f.appendString(5, "clientKey", this.clientKey);
        f.appendValue(this.sandbox, 6, "sandbox*");

        __output.append("}");
    }

    @Override
    public final StringSink copyInto(StringSink __output) {
        MessageUtil.print(this, __output);
        return __output;
    }

    @Override
    public String toString() {
        // The text is built by BaseLogger from a MessageConsumer that wraps this message.
        MessageConsumer messageConsumer = new MessageConsumer(this, 0);
        int marker = MessageUtil.marker;
        return BaseLogger.buildMessage(messageConsumer);
    }
}
