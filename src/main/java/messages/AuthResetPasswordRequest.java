/*
 * Message 136 with a required phone at tag 2, an optional delivery channel at tag 3 and an
 * optional reCAPTCHA token at tag 4. writeTo checks the target, enforces phone and writes the
 * optional fields only when they are set. readField maps the channel's wire integer back to a
 * constant.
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
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Message 136: the phone screen's code request, answered by an AuthenticationPasswordResponse (137).
 * phone (the international number) is required; the channel the code goes by and the reCAPTCHA
 * token are optional.
 */
public final class AuthResetPasswordRequest implements Message {

    /**
     * Required; both isInitialized and writeTo check it.
     */
    public String phone;

    /**
     * Optional; left out of the output when null.
     */
    public CodeDeliveryMethod channel;

    /**
     * Optional; left out of the output when null.
     */
    public String reCaptchaToken;

    @Override
    public boolean isInitialized() {
        return phone != null;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Any target other than this class throws before the header is written.
        if (target != null && !target.equals(AuthResetPasswordRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AuthResetPasswordRequest.class, " does not extends ", target));
        }
        writer.writeHeader(1, 136);
        // Naming this class as the target is treated like null, so the fields are written.
        if (target != null && target.equals(AuthResetPasswordRequest.class)) {
            target = null;
        }
        if (target == null) {
            // Only phone is enforced; the header is already written when this throws.
            if (phone == null) {
                throw new RequiredFieldException("AuthResetPasswordRequest", "phone");
            }
            writer.writeString(2, phone);
            if (channel != null) {
                // The channel goes out as its value. readField maps 1, 2 and 3 back to
                // FIREBASE_SMS, SERVER_SMS and SERVER_MISSED_CALL.
                writer.writeEnum(3, channel.value);
            }
            if (reCaptchaToken != null) {
                writer.writeString(4, reCaptchaToken);
            }
        }
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        switch (tag) {
            case 2:
                phone = reader.readString();
                break;
            case 3:
                // Values other than 1 to 3 leave the channel unset.
                switch (reader.readInt()) {
                    case 1:
                        channel = CodeDeliveryMethod.FIREBASE_SMS;
                        break;
                    case 2:
                        channel = CodeDeliveryMethod.SERVER_SMS;
                        break;
                    case 3:
                        channel = CodeDeliveryMethod.SERVER_MISSED_CALL;
                        break;
                    default:
                        channel = null;
                }
                break;
            case 4:
                reCaptchaToken = reader.readString();
                break;
            default:
                return false;
        }
        // Every known tag reaches this line, so a repeated tag overwrites the earlier value.
        return true;
    }

    @Override
    public int getId() {
        return 136;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("AuthResetPasswordRequest{");
        if (options.isCollapsed()) {
            sink.append("..}");
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printString(2, "phone*", phone);
        printer.printEnum(channel, 3, "channel");
        printer.printString(4, "reCaptchaToken", reCaptchaToken);
        sink.append("}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
