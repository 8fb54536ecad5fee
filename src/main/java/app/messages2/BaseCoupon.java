/*
 * Holds one coupon as wire message 270 and converts it to and from the protocol's numbered fields.
 * readField fills one field per incoming tag. write emits the message id and then hands off to
 * writeFields. writeFields walks the fields in tag order and throws RequiredFieldException at the
 * first required field that is still null. hasRequiredFields checks the same seven fields up
 * front. print and toString render the same fields for logs, and an asterisk marks each required
 * field.
 */
package app.messages2;

import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import messages.EntityId;
import messages.Money;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;

public class BaseCoupon implements Message {
    /**
     * Boxed fields couponId, companyId, createdAt, usagesLimited, usagesCounter, newCustomerOnly
     * and status are required, and null means unset. The primitive fields are optional and are
     * left out of the output while they hold zero.
     */
    public EntityId couponId;
    public EntityId companyId;
    public Long createdAt;
    public Money obsoleteCashBonus = null;
    public double discountBonus = 0.0d;
    public long expiresAt = 0;
    public Boolean usagesLimited;
    public int usagesLimit = 0;
    public Integer usagesCounter;
    public Boolean newCustomerOnly;
    public CouponStatus status;
    /**
     * Stays null until the first tag 12 is read. Each tag 12 then appends one element, so repeats
     * are kept in arrival order.
     */
    public ArrayList<Money> cashBonuses;
    public Money discountLimit;

    @Override // protocol.Message
    public boolean hasRequiredFields() {
        // Mirrors the throw checks in writeFields: true here means writeFields will not raise
        // RequiredFieldException.
        return this.couponId != null && this.companyId != null && this.createdAt != null && this.usagesLimited != null && this.usagesCounter != null && this.newCustomerOnly != null && this.status != null;
    }

    @Override // protocol.Message
    public boolean readField(MessageReader mr, ExtensionRegistry er, int tag) throws IOException {
        // A repeated scalar tag overwrites the earlier value, so the last one read wins. A tag not
        // listed returns false and leaves the field set unchanged.
        switch (tag) {
            case 1:
                this.couponId = (EntityId) mr.readMessage(er);
                break;
            case 2:
                this.companyId = (EntityId) mr.readMessage(er);
                break;
            case 3:
                this.createdAt = mr.readLong();
                break;
            case 4:
                this.obsoleteCashBonus = (Money) mr.readMessage(er);
                break;
            case 5:
                this.discountBonus = mr.readDouble();
                break;
            case 6:
                this.expiresAt = mr.readLong();
                break;
            case 7:
                this.usagesLimited = mr.readBool();
                break;
            case 8:
                this.usagesLimit = mr.readInt();
                break;
            case 9:
                this.usagesCounter = mr.readInt();
                break;
            case 10:
                this.newCustomerOnly = mr.readBool();
                break;
            case 11:
                int tmp = mr.readInt();
                // Only wire values 1 to 4 give a status. Any other value, for example 0 or 7, sets
                // status to null, so hasRequiredFields turns false and writeFields throws until a
                // valid status is assigned.
                switch (tmp) {
                    case 1:
                        this.status = CouponStatus.ACTIVE;
                        break;
                    case 2:
                        this.status = CouponStatus.USED;
                        break;
                    case 3:
                        this.status = CouponStatus.EXPIRED;
                        break;
                    case 4:
                        this.status = CouponStatus.CANCELLED;
                        break;
                    default:
                        this.status = null;
                        break;
                }
                break;
            case 12:
                // The list is created lazily, so a coupon read with no tag 12 keeps cashBonuses
                // null rather than empty.
                if (this.cashBonuses == null) {
                    this.cashBonuses = new ArrayList<>();
                }
                this.cashBonuses.add((Money) mr.readMessage(er));
                break;
            case 13:
                this.discountLimit = (Money) mr.readMessage(er);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override // protocol.Message
    public int getId() {
        return 270;
    }

    @Override // protocol.Message
    public void write(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        // Only null or BaseCoupon itself is accepted as the target type. Any other class aborts
        // before even the id is written.
        if (requiredSuperClass != null && !requiredSuperClass.equals(BaseCoupon.class)) {
            throw new RuntimeException(getClass() + " does not extends " + requiredSuperClass);
        }
        // The message id goes out first under tag 1, ahead of every field.
        miw.writeInt(1, 270);
        writeFields(miw, up, requiredSuperClass);
    }

    public void writeFields(MessageWriter miw, boolean up, Class requiredSuperClass) throws IOException {
        Class unknownClass = requiredSuperClass;
        // Passing BaseCoupon.class is treated like passing null: both reach the field-writing
        // branch. Any other class writes no fields here.
        if (requiredSuperClass != null) {
            if (requiredSuperClass.equals(BaseCoupon.class)) {
                unknownClass = null;
            } else {
                unknownClass = requiredSuperClass;
            }
        }
        // Each required check sits just before its own write. A missing later field, such as
        // status, therefore throws after tags 1 to 10 have already been sent to the writer.
        if (unknownClass == null) {
            if (this.couponId == null) {
                throw new RequiredFieldException("BaseCoupon", "couponId");
            }
            miw.writeMessage(1, up, up ? EntityId.class : null, this.couponId);
            if (this.companyId == null) {
                throw new RequiredFieldException("BaseCoupon", "companyId");
            }
            miw.writeMessage(2, up, up ? EntityId.class : null, this.companyId);
            if (this.createdAt == null) {
                throw new RequiredFieldException("BaseCoupon", "createdAt");
            }
            miw.writeLong(3, this.createdAt.longValue());
            if (this.obsoleteCashBonus != null) {
                miw.writeMessage(4, up, up ? Money.class : null, this.obsoleteCashBonus);
            }
            // Zero is omitted. A reader that never sees tag 5 keeps the default 0.0, so a stored
            // zero and an absent value read back the same. Tags 6 and 8 below follow the same
            // rule.
            if (this.discountBonus != 0.0d) {
                miw.writeDouble(5, this.discountBonus);
            }
            if (this.expiresAt != 0) {
                miw.writeLong(6, this.expiresAt);
            }
            if (this.usagesLimited == null) {
                throw new RequiredFieldException("BaseCoupon", "usagesLimited");
            }
            miw.writeBool(7, this.usagesLimited.booleanValue());
            if (this.usagesLimit != 0) {
                miw.writeInt(8, this.usagesLimit);
            }
            if (this.usagesCounter == null) {
                throw new RequiredFieldException("BaseCoupon", "usagesCounter");
            }
            miw.writeInt(9, this.usagesCounter.intValue());
            if (this.newCustomerOnly == null) {
                throw new RequiredFieldException("BaseCoupon", "newCustomerOnly");
            }
            miw.writeBool(10, this.newCustomerOnly.booleanValue());
            if (this.status == null) {
                throw new RequiredFieldException("BaseCoupon", "status");
            }
            // Writes the enum's own value field. readField accepts only 1 to 4 when turning that
            // number back into a status.
            miw.writeEnum(11, this.status.value);
            if (this.cashBonuses != null) {
                Iterator<Money> it = this.cashBonuses.iterator();
                while (it.hasNext()) {
                    Money cashBonus = it.next();
                    // Each element goes out as a separate tag 12, which lets readField rebuild the
                    // list in the same order. When up is true the element class is passed as well.
                    miw.writeMessage(12, up, up ? Money.class : null, cashBonus);
                }
            }
            if (this.discountLimit != null) {
                miw.writeMessage(13, up, up ? Money.class : null, this.discountLimit);
            }
        }
    }

    @Override // protocol.Message
    public void print(StringSink out, PrintOptions options) {
        out.append("BaseCoupon{");
        String end;
        // When the depth limit is hit, only the name and "..}" are printed, which keeps nested
        // output bounded.
        if (options.isDepthExceeded()) {
            end = "..}";
        } else {
            FieldPrinter print = new FieldPrinter(out, options);
            print.printMessage(1, "couponId*", this.couponId);
            print.printMessage(2, "companyId*", this.companyId);
            print.printValue(this.createdAt, 3, "createdAt*");
            print.printMessage(4, "obsoleteCashBonus", this.obsoleteCashBonus);
            print.printValue(this.discountBonus, 5, "discountBonus");
            print.printValue(this.expiresAt, 6, "expiresAt");
            print.printValue(this.usagesLimited, 7, "usagesLimited*");
            print.printValue(this.usagesLimit, 8, "usagesLimit");
            print.printValue(this.usagesCounter, 9, "usagesCounter*");
            print.printValue(this.newCustomerOnly, 10, "newCustomerOnly*");
            print.printValue(this.status, 11, "status*");
            print.printList(12, "cashBonuses", this.cashBonuses);
            print.printMessage(13, "discountLimit", this.discountLimit);
            end = "}";
        }
        out.append(end);
    }

    @Override
    public String toString() {
        // The text is built by BaseLogger from a helper that wraps this message.
        MessageToStringHelper toStringTask = new MessageToStringHelper(this, 6);
        // reads MessageUtil's static state before formatting
        int initFlag = MessageUtil.initFlag;
        return BaseLogger.buildMessage(toStringTask);
    }

    @Override // protocol.Message
    public final StringSink printTo(StringSink str) {
        // Printing is delegated to MessageUtil, and the same sink is returned so calls can be
        // chained.
        MessageUtil.print(this, str);
        return str;
    }

    @Override // protocol.Message
    public final void readFrom(MessageReader mr, ExtensionRegistry er) throws IOException {
        // MessageUtil drives the read for this message.
        MessageUtil.read(this, mr, er);
    }
}
