/*
 * Encodes and decodes a message with id 200 that carries an ObjectType kind, an EntityId and an
 * optional integer reason. writeTo emits the id as field 1 and then fields 2 to 4, readField
 * decodes fields 2 to 4 one tag at a time, and appendFields renders a text form. The required kind
 * and id are enforced in three places that must stay in step: isInitialized, the null checks in
 * writeTo and the asterisked names printed by appendFields.
 */
package app.api;

import java.io.IOException;

import encoding.MessageWriter;
import printing.PrintOptions;
import app.log.BaseLogger;
import messages.EntityId;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import text.StringSink;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;

public final class DisposeObjectMessage implements Message {
    public EntityId objectId;
    /**
     * Zero means absent: writeTo skips field 4 for 0, and readField leaves the default 0 when tag
     * 4 never arrives, so a sent 0 and a missing reason read back the same.
     */
    public int reason;
    public ObjectType type;

    @Override
    public final boolean isInitialized() {
        return this.type != null && this.objectId != null;
    }

    /**
     * Throws RuntimeException for any expected class other than this one before writing anything,
     * so field 1 goes out only for a matching or null expectation.
     */
    @Override
    public final void writeTo(MessageWriter writer, boolean packed, Class expectedClass) throws IOException {
        if (expectedClass != null && !expectedClass.equals(DisposeObjectMessage.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DisposeObjectMessage.class, " does not extends ", expectedClass));
        }
        writer.writeInt(1, 200);
        // The fields are written when no class or exactly this class is expected
        if ((expectedClass != null && expectedClass.equals(DisposeObjectMessage.class) ? null : expectedClass) == null) {
            ObjectType objectType = this.type;
            if (objectType == null) {
                throw new RequiredFieldException("ApiDisposeObject", "type");
            }
            // The enum's code is written, not its ordinal, so OFFER goes out as 1 and
            // PAYMENT_ACCOUNT as 6.
            writer.writeEnum(2, objectType.code);
            EntityId entityId = this.objectId;
            if (entityId == null) {
                throw new RequiredFieldException("ApiDisposeObject", "objectId");
            }
            Class<?> cls;
            // When packed, the nested id is written with EntityId as its expected class; otherwise
            // no class is passed.
            if (packed) {
                cls = EntityId.class;
            } else {
                cls = null;
            }
            writer.writeMessage(3, packed, cls, entityId);
            int i = this.reason;
            if (i != 0) {
                writer.writeInt(4, i);
            }
        }
    }

    /**
     * Returns true for tags 2, 3 and 4 after storing the value, and false without reading anything
     * for any other tag, including 1.
     */
    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry extensionRegistry, int fieldTag) throws IOException {
        if (fieldTag == 2) {
            ObjectType objectType;
            switch (reader.readInt()) {
                case 1:
                    objectType = ObjectType.OFFER;
                    break;
                case 2:
                    objectType = ObjectType.ORDER;
                    break;
                case 3:
                    objectType = ObjectType.DRIVER;
                    break;
                case 4:
                    objectType = ObjectType.DISPATCHER;
                    break;
                case 6:
                    objectType = ObjectType.PAYMENT_ACCOUNT;
                    break;
                case 7:
                    objectType = ObjectType.PROPOSAL;
                    break;
                case 8:
                    objectType = ObjectType.REFERRAL;
                    break;
                case 9:
                    objectType = ObjectType.COUPON;
                    break;
                case 10:
                    objectType = ObjectType.RADAR_DRIVER;
                    break;
                case 11:
                    objectType = ObjectType.MERCHANT;
                    break;
                // A code with no constant, such as 5, leaves type null, so isInitialized then
                // reports false and writeTo throws RequiredFieldException for type.
                default:
                    objectType = null;
                    break;
            }
            this.type = objectType;
        } else if (fieldTag == 3) {
            // The decoded message is cast to EntityId, so a nested message of another type fails
            // with ClassCastException.
            this.objectId = (EntityId) reader.readMessage(extensionRegistry);
        } else if (fieldTag != 4) {
            return false;
        } else {
            this.reason = reader.readInt();
        }
        return true;
    }

    @Override
    public final int getId() {
        return 200;
    }

    @Override
    public final void appendFields(StringSink sb, PrintOptions options) {
        sb.append("ApiDisposeObject{");
        // In truncated mode only the name and "..}" are printed, giving ApiDisposeObject{..}.
        if (options.isTruncated()) {
            sb.append("..}");
            return;
        }
        FieldPrinter fieldPrinter = new FieldPrinter(sb, options);
        fieldPrinter.appendEnum(this.type, 2, "type*");
        fieldPrinter.appendMessage(3, "objectId*", this.objectId);
        fieldPrinter.appendInt(this.reason, 4, "reason");
        sb.append("}");
    }

    @Override
    public final StringSink encodeUnknownFields(StringSink sb) {
        MessageUtil.appendTo(this, sb);
        return sb;
    }

    @Override
    public final void mergeFrom(MessageReader messageReader, ExtensionRegistry extensionRegistry) throws IOException {
        MessageUtil.readFrom(this, messageReader, extensionRegistry);
    }

    @Override
    public final String toString() {
        MessageConsumer consumer = new MessageConsumer(this, 16);
        int mode = MessageUtil.mode;
        return BaseLogger.buildMessage(consumer);
    }
}
