/*
 * An entry for WalletSettings.topUpBonuses, sent as type id 1225 with two required long values:
 * topUpValue in field 2 and bonusValue in field 3. writeTo writes the header and then both fields,
 * readField restores them as boxed Longs, and appendFields prints both as required.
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

public final class WalletTopUpBonusEntry implements Message {
    /**
     * Boxed so absence is null; 0 is a valid value and is written.
     */
    public Long bonusValue;
    public Long topUpValue;

    @Override // protocol.Message
    public boolean isInitialized() {
        // True only when both values are set; & evaluates both tests with the same result as &&.
        return (this.topUpValue != null) & (this.bonusValue != null);
    }

    public int getId() {
        return 1225;
    }

    @Override // protocol.Message
    public void writeTo(MessageWriter output, boolean p, Class<?> extendsClass) throws IOException {
        if (extendsClass != null && !extendsClass.equals(WalletTopUpBonusEntry.class)) {
            // A foreign target class throws before the header, leaving the output untouched.
            throw new RuntimeException(ApiUtils.mismatchMessage(WalletTopUpBonusEntry.class, " does not extends ", extendsClass));
        }
        output.writeHeader(1, 1225);
        if (extendsClass != null && extendsClass.equals(WalletTopUpBonusEntry.class)) {
            extendsClass = null;
        }
        if (extendsClass == null) {
            Long l = this.topUpValue;
            // topUpValue is written before bonusValue is checked, so a missing bonus throws after
            // field 2 is already out.
            if (l == null) {
                throw new RequiredFieldException("ApiWalletTopUpBonusEntry", "topUpValue");
            }
            output.writeLong(2, l.longValue());
            Long bonus = this.bonusValue;
            if (bonus == null) {
                throw new RequiredFieldException("ApiWalletTopUpBonusEntry", "bonusValue");
            }
            output.writeLong(3, bonus.longValue());
        }
    }

    @Override // protocol.Message
    public boolean readField(MessageReader lc, ExtensionRegistry er, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            this.topUpValue = Long.valueOf(lc.readLong());
            return true;
        } else if (fieldNumber != 3) {
            return false;
        } else {
            this.bonusValue = Long.valueOf(lc.readLong());
            return true;
        }
    }

    @Override // protocol.Message
    public void appendFields(StringSink out, PrintOptions flags) {
        String closeMark;
        out.append("ApiWalletTopUpBonusEntry{");
        // Collapsed mode prints only 'ApiWalletTopUpBonusEntry{..}'.
        if (flags.isCollapsed()) {
            closeMark = "..}";
        } else {
            FieldPrinter wr = new FieldPrinter(out, flags);
            wr.printValue(this.topUpValue, 2, "topUpValue*");
            wr.printValue(this.bonusValue, 3, "bonusValue*");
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
        MessageTextProvider printer = new MessageTextProvider(this, 29);
        int i = MessageUtil.flags;
        return BaseLogger.buildMessage(printer);
    }
}
