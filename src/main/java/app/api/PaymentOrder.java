/*
 * Represents a payment order as a message with type id 1124, covering identifiers, status, method,
 * amounts, fees, errors and raw response bytes. writeTo checks the target class and writes the
 * header, then writeFields emits fields 1 to 15 and 100 in fixed order, throwing
 * RequiredFieldException for the seven required members. readField decodes one field per call,
 * appending to the errors list and mapping status codes to PaymentOrderStatus. Unlike the sibling
 * messages, this class is not final, and its body writing sits in a separate writeFields method.
 */
package app.api;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import messages.EntityId;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

public class PaymentOrder implements Message {
    public EntityId authorProfileId;
    public Money authorizationMoney;
    public Money appliedTransactionalFee;
    /**
     * Optional: writeFields skips 0, which is also what an absent field 8 leaves here.
     */
    public long completedAt;
    public Money money;
    public PaymentMethodType methodType;
    /**
     * Null until the first field 13 is read; writeFields treats null and empty alike and writes no
     * entries.
     */
    public ArrayList<ApiPaymentError> errors;
    public EntityId payerProfileId;
    public EntityId paymentAccountId;
    public EntityId paymentOrderId;
    /**
     * Required, unlike completedAt; boxed so a missing value shows up as null.
     */
    public Long requestedAt;
    public ApiFee transactionalFee;
    public EntityId referenceId;
    /**
     * Written as field 100 only when non-null; an empty array is still written.
     */
    public byte[] responseData;
    public PaymentOrderStatus status;

    public boolean isInitialized() {
        // Lists exactly the seven members writeFields throws on; & evaluates every test with the
        // same result as &&.
        return (this.paymentOrderId != null) & (this.referenceId != null) & (this.status != null) & (this.authorProfileId != null) & (this.payerProfileId != null) & (this.methodType != null) & (this.requestedAt != null);
    }

    public int getId() {
        return 1124;
    }

    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        if (extendsClass != null && !extendsClass.equals(PaymentOrder.class)) {
            // The target check comes before the header, so a mismatched class writes nothing.
            throw new RuntimeException(getClass() + " does not extends " + extendsClass);
        }
        output.writeHeader(1, 1124);
        // writeFields repeats the class normalization, so it can also be called directly with null
        // or PaymentOrder.class.
        writeFields(output, p, extendsClass);
    }

    public void writeFields(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        if (extendsClass != null && extendsClass.equals(PaymentOrder.class)) {
            extendsClass = null;
        }
        if (extendsClass == null) {
            EntityId paymentOrderId = this.paymentOrderId;
            if (paymentOrderId == null) {
                throw new RequiredFieldException("ApiPaymentOrder", "paymentOrderId");
            }
            // Each nested message passes its declared class only when p is true, otherwise null.
            output.writeMessage(1, p, p ? EntityId.class : null, paymentOrderId);
            EntityId referenceId = this.referenceId;
            if (referenceId == null) {
                throw new RequiredFieldException("ApiPaymentOrder", "referenceId");
            }
            output.writeMessage(2, p, p ? EntityId.class : null, referenceId);
            PaymentOrderStatus paymentOrderStatus = this.status;
            if (paymentOrderStatus == null) {
                // The exception names paymentOrderStatus, matching the printed label rather than
                // the member name status.
                throw new RequiredFieldException("ApiPaymentOrder", "paymentOrderStatus");
            }
            // Enums go out as their code; for example REFUNDED is written as 13.
            output.writeEnum(3, paymentOrderStatus.code);
            EntityId authorProfileId = this.authorProfileId;
            if (authorProfileId == null) {
                throw new RequiredFieldException("ApiPaymentOrder", "authorProfileId");
            }
            output.writeMessage(4, p, p ? EntityId.class : null, authorProfileId);
            EntityId payerProfileId = this.payerProfileId;
            if (payerProfileId == null) {
                throw new RequiredFieldException("ApiPaymentOrder", "payerProfileId");
            }
            output.writeMessage(5, p, p ? EntityId.class : null, payerProfileId);
            PaymentMethodType paymentMethodType = this.methodType;
            if (paymentMethodType == null) {
                throw new RequiredFieldException("ApiPaymentOrder", "methodType");
            }
            output.writeEnum(6, paymentMethodType.code);
            Long l = this.requestedAt;
            if (l == null) {
                throw new RequiredFieldException("ApiPaymentOrder", "requestedAt");
            }
            output.writeLong(7, l.longValue());
            long j = this.completedAt;
            // completedAt is optional and skipped when 0.
            if (j != 0) {
                output.writeLong(8, j);
            }
            EntityId paymentAccountId = this.paymentAccountId;
            if (paymentAccountId != null) {
                output.writeMessage(9, p, p ? EntityId.class : null, paymentAccountId);
            }
            Money money = this.money;
            if (money != null) {
                output.writeMessage(10, p, p ? Money.class : null, money);
            }
            Money authorizationMoney = this.authorizationMoney;
            if (authorizationMoney != null) {
                output.writeMessage(11, p, p ? Money.class : null, authorizationMoney);
            }
            ArrayList<ApiPaymentError> arrayList = this.errors;
            if (arrayList != null) {
                Iterator<ApiPaymentError> it = arrayList.iterator();
                // Each list element becomes its own field 13 entry, in list order.
                while (it.hasNext()) {
                    ApiPaymentError e = it.next();
                    output.writeMessage(13, p, p ? ApiPaymentError.class : null, e);
                }
            }
            Money appliedTransactionalFee = this.appliedTransactionalFee;
            if (appliedTransactionalFee != null) {
                output.writeMessage(14, p, p ? Money.class : null, appliedTransactionalFee);
            }
            ApiFee apiFee = this.transactionalFee;
            if (apiFee != null) {
                output.writeMessage(15, p, p ? ApiFee.class : null, apiFee);
            }
            byte[] bArr = this.responseData;
            if (bArr != null) {
                // Field 100 follows the numbered fields; no field 12 is written or read in this
                // class.
                output.writeBytes(100, bArr);
            }
        }
    }

    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        // Stays null unless field 3 carries a known status code.
        PaymentOrderStatus paymentOrderStatus = null;
        // Field 15 is checked before the ascending tests; the order has no effect because each
        // branch matches a single number.
        if (fieldNumber == 15) {
            this.transactionalFee = (ApiFee) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 1) {
            this.paymentOrderId = (EntityId) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 2) {
            this.referenceId = (EntityId) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 4) {
            this.authorProfileId = (EntityId) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 5) {
            this.payerProfileId = (EntityId) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 6) {
            // Decoding of the method code is left to PaymentMethodType.fromCode.
            this.methodType = PaymentMethodType.fromCode(lc.readInt());
            return true;
        } else if (fieldNumber == 7) {
            this.requestedAt = Long.valueOf(lc.readLong());
            return true;
        } else if (fieldNumber == 8) {
            this.completedAt = lc.readLong();
            return true;
        } else if (fieldNumber == 9) {
            this.paymentAccountId = (EntityId) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 10) {
            this.money = (Money) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 11) {
            this.authorizationMoney = (Money) lc.readMessage(er);
            return true;
        } else if (fieldNumber == 13) {
            // The list is created on first use, so repeated field 13 entries accumulate, and
            // merging into an order that already has errors adds to them.
            if (this.errors == null) {
                this.errors = new ArrayList<>();
            }
            this.errors.add((ApiPaymentError) lc.readMessage(er));
            return true;
        } else {
            // Only 3, 14, 100 or an unhandled number reach here; 14 skips to the fee read at the
            // end, 100 to the bytes read, and the switch handles 3.
            if (fieldNumber != 14) {
                if (fieldNumber != 100) {
                    switch (fieldNumber) {
                        case 3:
                            int p = lc.readInt();
                            // Codes 1 to 3 match here and the rest fall to the inner switch for 10
                            // to 15; for example 13 misses the outer cases and becomes REFUNDED,
                            // while 4 or 16 matches neither and leaves the status null.
                            switch (p) {
                                case 1:
                                    paymentOrderStatus = PaymentOrderStatus.PAID;
                                    break;
                                case 2:
                                    paymentOrderStatus = PaymentOrderStatus.PROCESSING;
                                    break;
                                case 3:
                                    paymentOrderStatus = PaymentOrderStatus.REJECTED;
                                    break;
                                default:
                                    switch (p) {
                                        case 10:
                                            paymentOrderStatus = PaymentOrderStatus.OBSOLETE_NO_FUNDS;
                                            break;
                                        case 11:
                                            paymentOrderStatus = PaymentOrderStatus.AUTHORIZED;
                                            break;
                                        case 12:
                                            paymentOrderStatus = PaymentOrderStatus.AUTHORIZED_VOIDED;
                                            break;
                                        case 13:
                                            paymentOrderStatus = PaymentOrderStatus.REFUNDED;
                                            break;
                                        case 14:
                                            paymentOrderStatus = PaymentOrderStatus.PROCESSING_3DS;
                                            break;
                                        case 15:
                                            paymentOrderStatus = PaymentOrderStatus.VALIDATING_3DS;
                                            break;
                                    }
                            }
                            // An unknown code overwrites any earlier status with null, so
                            // isInitialized then returns false.
                            this.status = paymentOrderStatus;
                            return true;
                        default:
                            // Field 12 and any other unlisted number end here without being read.
                            return false;
                    }
                }
                // Reached only for field 100.
                this.responseData = lc.readBytes();
                return true;
            }
            // Reached only for field 14.
            this.appliedTransactionalFee = (Money) lc.readMessage(er);
            return true;
        }
    }

    @Override // protocol.Message
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiPaymentOrder{");
        // Collapsed output omits every field.
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            FieldPrinter wr = new FieldPrinter(out, flags);
            wr.printMessage(1, "paymentOrderId*", this.paymentOrderId);
            wr.printMessage(2, "referenceId*", this.referenceId);
            wr.printValue(this.status, 3, "paymentOrderStatus*");
            wr.printMessage(4, "authorProfileId*", this.authorProfileId);
            wr.printMessage(5, "payerProfileId*", this.payerProfileId);
            wr.printValue(this.methodType, 6, "methodType*");
            wr.printValue(this.requestedAt, 7, "requestedAt*");
            wr.printValue(Long.valueOf(this.completedAt), 8, "completedAt");
            wr.printMessage(9, "paymentAccountId", this.paymentAccountId);
            wr.printMessage(10, "money", this.money);
            wr.printMessage(11, "authorizationMoney", this.authorizationMoney);
            // The errors list goes through printList as field 13.
            wr.printList(13, "errors", this.errors);
            wr.printMessage(14, "appliedTransactionalFee", this.appliedTransactionalFee);
            wr.printMessage(15, "transactionalFee", this.transactionalFee);
            wr.printValue(this.responseData, 100, "responseData");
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
        MessageTextProvider printer = new MessageTextProvider(this, 9);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
