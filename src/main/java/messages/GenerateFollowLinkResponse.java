/*
 * Wraps one required string, link, as a message of id 1076. writeTo rejects a foreign scheme,
 * writes the header and then link at field 2; readField reads field 2 back and refuses every other
 * number; appendFields prints it with the label "link*".
 */
package messages;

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
import java.io.IOException;

public final class GenerateFollowLinkResponse implements Message {

    public String link;

    public GenerateFollowLinkResponse() {
    }

    @Override
    public final int getId() {
        return 1076;
    }

    @Override
    public final boolean isValid() {
        // True only when link is set, the same condition that lets writeTo pass its required
        // check.
        return link != null;
    }

    @Override
    public final void writeTo(
            MessageWriter output, boolean writeHeader, Class<?> extendClassScheme) throws IOException {
        if (extendClassScheme != null && !extendClassScheme.equals(GenerateFollowLinkResponse.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(GenerateFollowLinkResponse.class, " does not extends ", extendClassScheme));
        }

        // The header is written before link is checked, so a null link throws after the header is
        // already out.
        output.writeHeader(1, 1076);

        Class<?> _classScheme = (extendClassScheme == null || extendClassScheme.equals(GenerateFollowLinkResponse.class)) ? null : extendClassScheme;
        if (_classScheme == null) {
            if (link == null) throw new RequiredFieldException("GenerateFollowLinkResponse", "link");
            output.writeString(2, link);

        }
    }

    @Override
    public final boolean readField(
            MessageReader input, ExtensionRegistry extensionRegistry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: {
                link = input.readString();
                return true;
            }
            // Any number except 2 returns false and leaves link unchanged.
            default: {
                return false;
            }
        }
    }

    @Override
    public final void appendFields(StringSink target, PrintOptions options) {
        target.append("GenerateFollowLinkResponse{");
        // Too much depth cuts the output to "GenerateFollowLinkResponse{..}".
        if (options.isTooDeep()) {
            target.append("..}");
            return;
        }
        FieldPrinter output = new FieldPrinter(target, options);
        output.printString(2, "link*", link);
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
        // Text is produced by BaseLogger from a ToStringFunction wrapping this instance.
        return BaseLogger.buildMessage(new ToStringFunction(this, 17));
    }

}
