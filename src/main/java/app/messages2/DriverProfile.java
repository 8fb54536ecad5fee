/*
 * Driver profile message with id 235 that extends the shared base message with driver-specific
 * fields. Writing starts in writeTo, which sends the id and calls writeFields, and writeFields
 * writes the base fields through super before its own. Reading goes through readField, which
 * handles the driver field numbers and hands every other number to the base class. copy builds a
 * new profile from a fresh base record plus this object's driver fields. appendFields prints the
 * base fields first and the driver fields after them.
 */
package app.messages2;

import format.FieldPrinter;
import helpers.MessageHelpers;
import messages.BaseMessage;
import messages.EntityId;
import messages.TimePUID;
import encoding.MessageWriter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.MessageReader;
import strings.MessageStrings;
import text.StringSink;
import java.io.IOException;

public final class DriverProfile extends BaseMessage {
    public CarInfo car;
    public String about;
    public String overriddenFullName;
    public EntityId driverId;
    /** The driver's own id as shown to others (a credit transfer's sender key), field 20. */
    public String id;
    public float rating;
    public String overriddenImageUrl;
    public String driverLicense;
    public float karma;
    public TimePUID driverStateChangeUnique;
    public RegistrationStep registrationStep;

    public DriverProfile() {}

    public DriverProfile(BaseMessage msg) {
        super(msg);
    }

    /**
     * Builds the copy from a new BaseMessage whose eight fields are assigned from this object,
     * then sets the driver fields. driverId and the time-and-unique stamp are rebuilt as new
     * objects, and car comes from car.copy(). Strings, floats and the enum are shared as they are.
     */
    public final DriverProfile copy() {
        BaseMessage base = new BaseMessage();
        base.userId = userId;
        base.fullName = this.fullName;
        base.phone = phone;
        base.imageUrl = imageUrl;
        base.email = email;
        base.language = language;
        base.createdAt = createdAt;
        base.status = status;
        DriverProfile msg = new DriverProfile(base);
        if (this.driverId != null) {
            msg.driverId = new EntityId(driverId);  // constructor copy
        }
        if (this.car != null) {
            msg.car = this.car.copy();
        }
        msg.driverLicense = this.driverLicense;
        msg.about = this.about;
        msg.rating = this.rating;
        msg.overriddenFullName = this.overriddenFullName;
        msg.overriddenImageUrl = this.overriddenImageUrl;
        msg.karma = this.karma;
        if (this.driverStateChangeUnique != null) {
            // The new stamp is built field by field so that the copy does not hold the original
            // TimePUID; a null unique stays null.
            TimePUID id = new TimePUID();
            id.time = this.driverStateChangeUnique.time;
            if (this.driverStateChangeUnique.unique != null) {
                id.unique = new EntityId(this.driverStateChangeUnique.unique);
            }
            msg.driverStateChangeUnique = id;
        }
        msg.registrationStep = this.registrationStep;
        msg.id = this.id;
        return msg;
    }

    @Override
    public final boolean isInitialized() {
        // No driver field is required, so the profile always reports itself initialized.
        return true;
    }

    @Override
    public final void writeFields(MessageWriter writer, boolean withId, Class endType) throws IOException {
        // Naming this class as the end type is treated as none, so both base and driver fields are
        // written. Any other end type is passed on to the base writer, and the driver fields are
        // skipped.
        if (endType != null && endType.equals(DriverProfile.class)) {
            endType = null;
        }
        // Base fields go first, so in the output they come before every driver field.
        super.writeFields(writer, withId, endType);
        if (endType == null) {
            if (this.driverId != null) {
                writer.writeMessage(2, withId, withId ? EntityId.class : null, this.driverId);
            }
            if (this.car != null) {
                writer.writeMessage(4, withId, withId ? CarInfo.class : null, this.car);
            }
            if (this.driverLicense != null) {
                writer.writeString(5, this.driverLicense);
            }
            if (this.about != null) {
                writer.writeString(6, this.about);
            }
            // A zero rating or zero karma is not written and reads back as 0.
            if (this.rating != 0.0f) {
                writer.writeFloat(8, this.rating);
            }
            if (this.overriddenFullName != null) {
                writer.writeString(13, this.overriddenFullName);
            }
            if (this.overriddenImageUrl != null) {
                writer.writeString(14, this.overriddenImageUrl);
            }
            if (this.karma != 0.0f) {
                writer.writeFloat(15, this.karma);
            }
            if (this.driverStateChangeUnique != null) {
                writer.writeMessage(16, withId, withId ? TimePUID.class : null, this.driverStateChangeUnique);
            }
            // The step is written as its numeric value, and readField turns that number back into
            // a step.
            if (this.registrationStep != null) {
                writer.writeEnum(18, this.registrationStep.value);
            }
            if (this.id != null) {
                writer.writeString(20, this.id);
            }
        }
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean withId, Class endType) throws IOException {
        // A foreign end type goes straight to the base class's writeTo, so this class writes
        // neither the id 235 nor the driver fields.
        if (endType != null && !endType.equals(DriverProfile.class)) {
            super.writeTo(writer, withId, endType);
        } else {
            writer.writeInt(1, 235);
            writeFields(writer, withId, endType);
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldNum) throws IOException {
        switch (fieldNum) {
            case 2:
                this.driverId = (EntityId)reader.readMessage(registry);
                break;
            case 4:
                this.car = (CarInfo)reader.readMessage(registry);
                break;
            case 5:
                this.driverLicense = reader.readString();
                break;
            case 6:
                this.about = reader.readString();
                break;
            case 8:
                this.rating = reader.readFloat();
                break;
            case 13:
                this.overriddenFullName = reader.readString();
                break;
            case 14:
                this.overriddenImageUrl = reader.readString();
                break;
            case 15:
                this.karma = reader.readFloat();
                break;
            case 16:
                this.driverStateChangeUnique = (TimePUID)reader.readMessage(registry);
                break;
            case 18: {
                int value = reader.readInt();
                // Maps 1 to INCOMPLETE_REGISTRATION, 2 to WAITING_FOR_ACTIVATION, 3 to REJECTED
                // and 4 to ACTIVATION_ON_HOLD. Any other number, say 7, yields null, and a null
                // step is left out when the profile is written again.
                this.registrationStep = value != 1
                        ? value != 2 ? value != 3 ? value != 4 ? null : RegistrationStep.ACTIVATION_ON_HOLD : RegistrationStep.REJECTED
                        : RegistrationStep.WAITING_FOR_ACTIVATION : RegistrationStep.INCOMPLETE_REGISTRATION;
                break;
            }
            case 20:
                this.id = reader.readString();
                break;
            default:
                // Numbers not listed here are handed to the base class, whose result is returned
                // as is.
                return super.readField(reader, registry, fieldNum);
        }
        return true;
    }

    @Override
    public final int getId() {
        return 235;
    }

    @Override
    public final void appendFields(StringSink sb, PrintOptions opt) {
        // The printed label is Driver rather than the class name.
        sb.append("Driver{");
        if (opt.isDepthExceeded()) {
            sb.append("..}");
            return;
        }
        // Base fields are printed before the driver fields, in the same order used for writing.
        super.appendFields(sb, opt);
        FieldPrinter fp = MessageHelpers.startFieldSpaced(sb, ", ", sb, opt);
        fp.printMessage(2, "driverId", this.driverId);
        fp.printMessage(4, "car", this.car);
        fp.printString(5, "driverLicense", this.driverLicense);
        fp.printString(6, "about", this.about);
        fp.printValue(this.rating, 8, "rating");
        fp.printString(13, "overriddenFullName", this.overriddenFullName);
        fp.printString(14, "overriddenImageUrl", this.overriddenImageUrl);
        fp.printValue(this.karma, 15, "karma");
        fp.printMessage(16, "driverStateChangeUnique", this.driverStateChangeUnique);
        fp.printValue(this.registrationStep, 18, "registrationStep");
        fp.printString(20, "id", this.id);
        sb.append("}");
    }

    @Override
    public final String toString() {
        return MessageStrings.propsToString(this::appendTo);
    }
}
