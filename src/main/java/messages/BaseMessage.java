/*
 * Profile message 163 with eight optional fields. writeTo emits the header and hands off to
 * writeFields, which a subclass can call after writing its own header. readField fills each field
 * by its tag, and printing lists the fields in tag order.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import format.FieldPrinter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * A user's profile message (163, its id in the app's table, app.store.BaseStatementRunner);
 * DriverProfile extends it and writes its own fields after these. The code shows no fields' tags:
 * they are the ones DriverProfile leaves free.
 */
public class BaseMessage implements Message {
    /**
     * Both the header and getId report this id.
     */
    public static final int ID = 163;

    public EntityId userId;
    public String fullName;
    public String phone;
    public String imageUrl;
    public String email;
    public String language;
    public Long createdAt;
    public AccountStatus status;
    /** The text of a message entry (a trip's message). */
    public String text;

    /**
     * Every field starts as null, so an empty profile writes only the header.
     */
    public BaseMessage() {
    }

    /** A copy of other's fields; the id is shared. */
    public BaseMessage(BaseMessage other) {
        userId = other.userId;
        fullName = other.fullName;
        phone = other.phone;
        imageUrl = other.imageUrl;
        email = other.email;
        language = other.language;
        createdAt = other.createdAt;
        status = other.status;
        text = other.text;
    }

    @Override
    public boolean isInitialized() {
        // No field is required, so a message with nothing set still counts as initialized.
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Only null or BaseMessage itself may be the target; passing a subclass's class throws.
        if (target != null && !target.equals(BaseMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(BaseMessage.class, " does not extends ", target));
        }
        writer.writeHeader(1, ID);
        // A null target makes writeFields write every field that is set.
        writeFields(writer, nested, null);
    }

    /** Writes this class's fields after the header. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Any other target skips all these fields, so a caller can choose whether the base fields
        // go out.
        if (target == null || target.equals(BaseMessage.class)) {
            // Fields are written in ascending tag order, 3, 7, 9, 10, 11, 12, 17, 19, each only
            // when it is not null.
            if (userId != null) {
                // When nested is set, the id is written with EntityId as its target type, as in
                // AuthInitiateResponse.
                writer.writeMessage(3, nested, nested ? EntityId.class : null, userId);
            }
            if (fullName != null) {
                writer.writeString(7, fullName);
            }
            if (phone != null) {
                writer.writeString(9, phone);
            }
            if (imageUrl != null) {
                writer.writeString(10, imageUrl);
            }
            if (email != null) {
                writer.writeString(11, email);
            }
            if (language != null) {
                writer.writeString(12, language);
            }
            // A boxed Long lets an unset value (null) differ from zero, and zero is still written.
            if (createdAt != null) {
                writer.writeLong(17, createdAt);
            }
            if (status != null) {
                // The status goes out as its code, and readField turns it back into a constant
                // through AccountStatus.fromCode.
                writer.writeEnum(19, status.code);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        // Each known tag is assigned and returns true at once, so a repeated tag overwrites the
        // earlier value.
        switch (tag) {
            case 3:
                userId = (EntityId) reader.readMessage(registry);
                return true;
            case 7:
                fullName = reader.readString();
                return true;
            case 9:
                phone = reader.readString();
                return true;
            case 10:
                imageUrl = reader.readString();
                return true;
            case 11:
                email = reader.readString();
                return true;
            case 12:
                language = reader.readString();
                return true;
            case 17:
                createdAt = reader.readLong();
                return true;
            case 19:
                status = AccountStatus.fromCode(reader.readEnum());
                return true;
            default:
                // An unknown tag returns false and is left to the caller.
                return false;
        }
    }

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("BaseMessage{");
        if (options.isCollapsed()) {
            sink.append("..}");
        } else {
            FieldPrinter printer = new FieldPrinter(sink, options);
            printer.printMessage(3, "userId", userId);
            printer.printString(7, "fullName", fullName);
            printer.printString(9, "phone", phone);
            printer.printString(10, "imageUrl", imageUrl);
            printer.printString(11, "email", email);
            printer.printString(12, "language", language);
            // createdAt and status print through printValue; the other fields use the typed
            // printers.
            printer.printValue(createdAt, 17, "createdAt");
            printer.printValue(status, 19, "status");
            sink.append("}");
        }
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
