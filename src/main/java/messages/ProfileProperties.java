/*
 * Holds sign-in and emergency-contact properties of a profile and serializes them under message id
 * 162 with field numbers 1, 5 and 6. writeTo writes the id and then calls writeFields, which skips
 * every field still at its default. mergeContent reads the same three numbers back. The class and
 * writeFields are not final, and both the copy constructor and copy() duplicate the three fields.
 */
package messages;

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

public class ProfileProperties implements Message {
    // Status of first sign in completed.
    public boolean firstSignInCompleted;
    // Emergency phone for emergency call
    public String emergencyPhone;
    // Time when signIn was completed
    public long firstSignInCompletedAt;

    /**
     * Copies all three fields, with emergencyPhone shared as the same String; a null argument
     * throws NullPointerException.
     */
    public ProfileProperties(ProfileProperties profileProperties) {
        this.firstSignInCompleted = profileProperties.firstSignInCompleted;
        this.emergencyPhone = profileProperties.emergencyPhone;
        this.firstSignInCompletedAt = profileProperties.firstSignInCompletedAt;
    }

    /**
     * Same field values as the copy constructor but built through the no-arg constructor, so even
     * a subclass calling copy() gets a plain ProfileProperties.
     */
    public ProfileProperties copy() {
        ProfileProperties copy = new ProfileProperties();
        copy.firstSignInCompleted = this.firstSignInCompleted;
        copy.emergencyPhone = this.emergencyPhone;
        copy.firstSignInCompletedAt = this.firstSignInCompletedAt;
        return copy;
    }

    public void writeFields(MessageWriter writer, boolean z, Class cls) throws IOException {
        // A target equal to this class becomes null, and fields are written only when cls is null.
        if (cls != null && cls.equals(ProfileProperties.class)) {
            cls = null;
        }
        if (cls == null) {
            // Defaults are skipped: false, null and 0 are not written, so a firstSignInCompletedAt
            // of 0 reads back the same as an unset one. For example, with only emergencyPhone set,
            // just field 5 follows the id.
            if (this.firstSignInCompleted) {
                writer.writeBoolean(1, this.firstSignInCompleted);
            }
            if (this.emergencyPhone != null) {
                writer.writeString(5, this.emergencyPhone);
            }
            if (this.firstSignInCompletedAt != 0) {
                writer.writeLong(6, this.firstSignInCompletedAt);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean canPrint, Class messageType) throws IOException {
        if (messageType == null || messageType.equals(ProfileProperties.class)) {
            writer.writeInt(1, 162);
            writeFields(writer, canPrint, messageType);
            return;
        }
        // The error text uses getClass(), so a subclass reports its own class name.
        throw new RuntimeException(getClass() + " does not extends " + messageType);
    }

    @Override
    public boolean mergeContent(MessageReader reader, ExtensionRegistry registry, int i) throws IOException {
        // Numbers 2 to 4 are not handled here and return false like any other unknown number.
        if (i == 1) {
            this.firstSignInCompleted = reader.readBoolean();
            return true;
        } else if (i == 5) {
            this.emergencyPhone = reader.readString();
            return true;
        } else if (i != 6) {
            return false;
        } else {
            this.firstSignInCompletedAt = reader.readLong();
            return true;
        }
    }

    @Override
    public int getId() {
        return 162;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ProfileProperties{");
        String str = "..}";
        if (!options.isCollapsed()) {
            FieldPrinter printer = new FieldPrinter(sink, options);
            // printBoolean takes the value first, then the field number and label, unlike
            // printString.
            printer.printBoolean(this.firstSignInCompleted, 1, "firstSingInCompleted");
            printer.printString(5, "emergencyPhone", this.emergencyPhone);
            printer.printLong(this.firstSignInCompletedAt, 6, "firstSignInCompletedAt");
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
    public String toString() {
        MessageDispatcher dispatcher = new MessageDispatcher(this, 19);
        int i = MessageUtil.state;
        return BaseLogger.buildMessage(dispatcher);
    }

    /**
     * Leaves the fields at false, null and 0, which writeFields treats as unset.
     */
    public ProfileProperties() {
    }
}
