/*
 * Wallet configuration sent as type id 1224: a required enabled flag plus three repeated lists of
 * bonus entries and money limits. writeTo writes the header, the flag as field 2 and each list
 * element as its own field 4, 5 or 6 entry, and readField rebuilds the lists by appending one
 * element per field read. appendFields prints the flag and the three lists.
 */
package app.api;

import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

public final class WalletSettings implements Message {
    /**
     * Boxed so an absent flag is null; writeTo throws and isInitialized is false until it is set,
     * while false is a valid set value.
     */
    public Boolean enabled;
    /**
     * Each element is written as one field 4 entry; null and empty lists both produce no entries.
     */
    public ArrayList<WalletTopUpBonusEntry> topUpBonuses;
    public ArrayList<Money> debtLimit;
    public ArrayList<Money> topUpLimit;

    @Override // protocol.Message
    public boolean isInitialized() {
        // Only enabled is required; the lists may stay null.
        return this.enabled != null;
    }

    public int getId() {
        return 1224;
    }

    @Override // protocol.Message
    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        if (extendsClass != null && !extendsClass.equals(WalletSettings.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(WalletSettings.class, " does not extends ", extendsClass));
        }
        output.writeHeader(1, 1224);
        if (extendsClass != null && extendsClass.equals(WalletSettings.class)) {
            extendsClass = null;
        }
        if (extendsClass == null) {
            Boolean bool = this.enabled;
            if (bool == null) {
                throw new RequiredFieldException("ApiWalletSettings", "enabled");
            }
            // The flag is written whenever set, including when false, unlike the optional boolean
            // in GeoLocation.
            output.writeBoolean(2, bool.booleanValue());
            ArrayList<WalletTopUpBonusEntry> arrayList = this.topUpBonuses;
            if (arrayList != null) {
                Iterator<WalletTopUpBonusEntry> it = arrayList.iterator();
                while (it.hasNext()) {
                    WalletTopUpBonusEntry iterator = it.next();
                    output.writeMessage(4, p, p ? WalletTopUpBonusEntry.class : null, iterator);
                }
            }
            ArrayList<Money> debtLimit = this.debtLimit;
            if (debtLimit != null) {
                Iterator<Money> limits = debtLimit.iterator();
                while (limits.hasNext()) {
                    Money limit = limits.next();
                    output.writeMessage(5, p, p ? Money.class : null, limit);
                }
            }
            ArrayList<Money> topUpLimit = this.topUpLimit;
            if (topUpLimit != null) {
                Iterator<Money> limits = topUpLimit.iterator();
                while (limits.hasNext()) {
                    Money limit = limits.next();
                    output.writeMessage(6, p, p ? Money.class : null, limit);
                }
            }
        }
    }

    @Override // protocol.Message
    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        // Shared by fields 5 and 6 so both reach the same add at the end.
        ArrayList<Money> arrayList;
        if (fieldNumber == 2) {
            this.enabled = Boolean.valueOf(lc.readBoolean());
            return true;
        } else if (fieldNumber == 4) {
            if (this.topUpBonuses == null) {
                this.topUpBonuses = new ArrayList<>();
            }
            // Bonus entries are added here and return early, so they never reach the shared add
            // below.
            this.topUpBonuses.add((WalletTopUpBonusEntry) lc.readMessage(er));
            return true;
        } else if (fieldNumber == 5) {
            if (this.debtLimit == null) {
                this.debtLimit = new ArrayList<>();
            }
            arrayList = this.debtLimit;
        } else if (fieldNumber != 6) {
            return false;
        } else {
            if (this.topUpLimit == null) {
                this.topUpLimit = new ArrayList<>();
            }
            arrayList = this.topUpLimit;
        }
        // For field 5 this appends to debtLimit and for field 6 to topUpLimit; either list exists
        // by now because it was created just above when null.
        arrayList.add((Money) lc.readMessage(er));
        return true;
    }

    @Override // protocol.Message
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiWalletSettings{");
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            FieldPrinter wr = new FieldPrinter(out, flags);
            wr.printValue(this.enabled, 2, "enabled*");
            wr.printList(4, "topUpBonuses", this.topUpBonuses);
            wr.printList(5, "debtLimit", this.debtLimit);
            wr.printList(6, "topUpLimit", this.topUpLimit);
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
        MessageTextProvider printer = new MessageTextProvider(this, 28);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
