/*
 * Holds a feedback request made of a topic and a text, and converts it to and from the message
 * format. writeTo emits the type id 1211, the same number getId returns, then the topic's code as
 * field 1 and the text as field 2. readField fills the same two fields back by index. Both fields
 * are required: isValid reports whether both are set, and writeTo throws when either is missing.
 */
package messages;

import app.api.ApiUtils;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import app.log.BaseLogger;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import format.FieldPrinter;
import text.StringSink;
import java.io.IOException;

public final class AddAppFeedbackRequest implements Message {

    public AddAppFeedbackRequest() {
    }

    public AddAppFeedbackRequest(FeedbackTopic topic, String text) {
        this.topic = topic;
        this.text = text;
    }

    public FeedbackTopic topic;
    public String text;

    @Override
    public final boolean isValid() {
        return topic != null && text != null;
    }

    @Override
    public final void writeTo(MessageWriter writer, boolean writeType, Class context) throws IOException {
        // A non-null context must be this exact class; any other class aborts before anything is
        // written.
        if (context != null && !context.equals(AddAppFeedbackRequest.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(AddAppFeedbackRequest.class, " does not extends ", context));
        }
        // The type header is written before the required-field checks, so a later throw leaves it
        // already in the writer.
        writer.writeType(1, 1211);
        if (context != null && context.equals(AddAppFeedbackRequest.class)) {
            context = null;
        }
        // Context is always null here, since a matching context was cleared above and any other
        // value threw.
        if (context == null) {
            if (topic == null) {
                throw new RequiredFieldException("ClientAddAppFeedbackRequest", "topic");
            }
            writer.writeEnum(1, topic.code);
            // If topic passed but text is null, field 1 has already been written when this throws.
            if (text == null) {
                throw new RequiredFieldException("ClientAddAppFeedbackRequest", "text");
            }
            writer.writeString(2, text);
        }
    }

    @Override
    public final boolean readField(MessageReader reader, ExtensionRegistry registry, int fieldIndex) throws IOException {
        switch (fieldIndex) {
            case 1:
                // The raw integer is turned back into a topic by its code, the reverse of writing
                // topic.code in writeTo.
                this.topic = FeedbackTopic.fromCode(reader.readInt());
                break;
            case 2:
                this.text = reader.readString();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final int getId() {
        return 1211;
    }

    @Override
    public final void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ClientAddAppFeedbackRequest{");
        String separator;
        // Compact mode prints only the name and "..}", hiding both values.
        if (options.isCompact()) {
            separator = "..}";
            sink.append(separator);
            return;
        }
        FieldPrinter printer = new FieldPrinter(sink, options);
        printer.printEnum(this.topic, 1, "topic*");
        printer.printString(2, "text*", this.text);
        separator = "}";
        sink.append(separator);
    }

    @Override
    public final StringSink writeUnknownFields(StringSink sink) {
        MessageUtil.appendUnknownFields(this, sink);
        return sink;
    }

    @Override
    public final void mergeFrom(MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.mergeUnknownFields(this, reader, registry);
    }

    @Override
    public final String toString() {
        MessageConsumer consumer = new MessageConsumer(this, 24);
        return BaseLogger.buildMessage(consumer);
    }
}
