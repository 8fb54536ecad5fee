/*
 * Holds a user's account details and moves them to and from the message protocol under type id
 * 170. writeTo emits the id as field 1 and then each set field under numbers 2 to 7. mergeContent
 * reads the same numbers back one field at a time, and appendFields prints them for logging. The
 * mode field has no number and is also left out of appendFields.
 */
package messages;

import app.api.ApiUtils;
import app.api.State;
import app.log.BaseLogger;

import encoding.MessageWriter;

import format.FieldPrinter;

import printing.PrintOptions;

import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;

import registry.ExtensionRegistry;

import text.StringSink;

import java.io.IOException;

public final class AccountInfo implements Message {

    /**
     * Written as field 6 only when non-null.
     */
    public String unverifiedEmail;
    // flag that user can log in with password
    public boolean passwordAuthEnabled;
    public String fullName;
    // User avatar path
    public String imageUrl;
    // User phone
    public String phone;
    // User email
    public String email;
    /**
     * The mode of the account, which the order channel reads; not on the wire.
     */
    public app.messages2.AccountMode mode;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean z, Class cls) throws IOException {
        // Only a null target or AccountInfo itself is accepted; any other class throws with a
        // mismatch message.
        if (cls == null || cls.equals(AccountInfo.class)) {
            writer.writeInt(1, 170);
            // Clearing cls is what lets this class's own fields be written below; a null cls from
            // the caller has the same effect.
            if (cls != null && cls.equals(AccountInfo.class)) {
                cls = null;
            }
            if (cls == null) {
                // Null strings are skipped and so stay null on reading. For example, with only
                // phone set the output is field 1 = 170 followed by field 4.
                if (this.fullName != null) {
                    writer.writeString(2, this.fullName);
                }
                if (this.imageUrl != null) {
                    writer.writeString(3, this.imageUrl);
                }
                if (this.phone != null) {
                    writer.writeString(4, this.phone);
                }
                if (this.email != null) {
                    writer.writeString(5, this.email);
                }
                if (this.unverifiedEmail != null) {
                    writer.writeString(6, this.unverifiedEmail);
                }
                // false is the default and is not written, so an absent field 7 reads back as
                // false.
                if (this.passwordAuthEnabled) {
                    writer.writeBoolean(7, this.passwordAuthEnabled);
                    return;
                }
                return;
            }
            return;
        }
        throw new RuntimeException(ApiUtils.mismatchMessage(AccountInfo.class, " does not extends ", cls));
    }

    @Override
    public final boolean mergeContent(MessageReader reader, ExtensionRegistry registry, int i) throws IOException {
        // Field 7 is the boolean and 2 to 6 are strings; any other number returns false and leaves
        // the object unchanged.
        if (i != 7) {
            switch (i) {
                case 2:
                    this.fullName = reader.readString();
                    return true;
                case 3:
                    this.imageUrl = reader.readString();
                    return true;
                case 4:
                    this.phone = reader.readString();
                    return true;
                case 5:
                    this.email = reader.readString();
                    return true;
                case 6:
                    this.unverifiedEmail = reader.readString();
                    return true;
                default:
                    return false;
            }
        } else {
            this.passwordAuthEnabled = reader.readBoolean();
            return true;
        }
    }

    @Override
    public final int getId() {
        // Must match the id that writeTo writes as field 1.
        return 170;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AccountInfo{");
        String str = "..}";
        // With collapsed options only AccountInfo{..} is printed.
        if (!options.isCollapsed()) {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printString(2, "fullName", this.fullName);
            printer.printString(3, "imageUrl", this.imageUrl);
            printer.printString(4, "phone", this.phone);
            printer.printString(5, "email", this.email);
            printer.printString(6, "unverifiedEmail", this.unverifiedEmail);
            printer.printBoolean(this.passwordAuthEnabled, 7, "passwordAuthEnabled");
            str = "}";
        }
        sink.append(str);
    }

    @Override
    public final StringSink appendTo(StringSink sink) {
        MessageUtil.appendTo(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeFrom(this, reader, registry);
    }

    @Override
    public final String toString() {
        // The text is built by BaseLogger from a State with code 28 wrapping this message.
        State consumer = new State(28, this);
        int i = MessageUtil.state;
        return BaseLogger.buildMessage(consumer);
    }
}
