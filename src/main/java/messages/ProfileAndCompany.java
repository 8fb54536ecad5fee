/*
 * Pairs a profile id and a company id, both EntityId messages, with a name, as a message of id
 * 155; all three fields are required. writeTo writes them at fields 4, 5 and 6 in that order,
 * readField reads the same numbers back, and appendFields prints each one with an asterisked
 * label.
 */
package messages;

import java.io.IOException;
import app.api.ApiUtils;
import encoding.MessageWriter;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

public final class ProfileAndCompany implements Message {

    public EntityId profileId;
    public EntityId companyId;
    public String name;

    public ProfileAndCompany() {
    }

    @Override
    public final int getId() {
        return 155;
    }

    @Override
    public final boolean isValid() {
        // Mirrors the three required checks in writeTo, so a valid instance passes them.
        return profileId != null && companyId != null && name != null;
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean writeHeader, Class<?> extendClassScheme) throws IOException {
        if (extendClassScheme != null && !extendClassScheme.equals(ProfileAndCompany.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ProfileAndCompany.class, " does not extends ", extendClassScheme));
        }

        // The header is written first; a missing field throws after the header and any earlier
        // fields are already written, for example a null name after both ids.
        output.writeHeader(1, 155);

        Class<?> _classScheme = (extendClassScheme == null || extendClassScheme.equals(ProfileAndCompany.class)) ? null : extendClassScheme;
        if (_classScheme == null) {
            if (profileId == null) throw new RequiredFieldException("ProfileAndCompany", "profileId");
            // Each EntityId is passed with EntityId.class only when writeHeader is true, otherwise
            // with null.
            output.writeMessage(4, writeHeader, writeHeader ? EntityId.class : null, profileId);

            if (companyId == null) throw new RequiredFieldException("ProfileAndCompany", "companyId");
            output.writeMessage(5, writeHeader, writeHeader ? EntityId.class : null, companyId);

            if (name == null) throw new RequiredFieldException("ProfileAndCompany", "name");
            output.writeString(6, name);

        }
    }

    @Override
    public final boolean readField(
            MessageReader input, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 4: {
                // The read message is cast to EntityId; any other type throws ClassCastException.
                profileId = (EntityId) input.readMessage(extensionRegistry);
                return true;
            }
            case 5: {
                companyId = (EntityId) input.readMessage(extensionRegistry);
                return true;
            }
            case 6: {
                name = input.readString();
                return true;
            }
            default: {
                // Numbers other than 4, 5 and 6 return false without touching any field.
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions options) {
        target.append("ProfileAndCompany{");
        if (options.isTooDeep()) {
            target.append("..}");
            return;
        }
        FieldPrinter output = new FieldPrinter(target, options);
        output.printMessage(4, "profileId*", profileId);
        output.printMessage(5, "companyId*", companyId);
        output.printString(6, "name*", name);
        target.append("}");
    }

    @Override
    public final StringSink writeUnknownFields(StringSink target) {
        MessageUtil.writeUnknownFields(this, target);
        return target;
    }

    @Override
    public final void mergeFrom(MessageReader source, ExtensionRegistry extensionRegistry)
            throws IOException {
        MessageUtil.mergeFrom(this, source, extensionRegistry);
    }

    @Override
    public final String toString() {
        // Text is built by BaseLogger through a ToStringSupplierWithId over this instance.
        return BaseLogger.buildMessage(new ToStringSupplierWithId(this, 17));
    }

}
