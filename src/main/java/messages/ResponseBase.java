/*
 * Writes message 685 as a header, followed by whatever writeFields adds. The class is not final,
 * so a subclass overrides writeFields and its fields land after the header through writeTo.
 * writeContents is a second way into the same hook. Reading takes no tag, and printing shows only
 * the class name.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import encoding.MessageWriter;
import java.io.IOException;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import registry.ExtensionRegistry;
import text.StringSink;

/**
 * Base of the response messages that add their fields after its own; message 685. It has no fields
 * of its own.
 */
public class ResponseBase implements Message {
    @Override
    public boolean isInitialized() {
        return true;
    }

    /**
     * target may be null, or exactly ResponseBase.class. Anything else throws before the header,
     * so the writer is left untouched.
     */
    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        if (target != null && !target.equals(ResponseBase.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(ResponseBase.class, " does not extends ", target));
        }
        // Writes the header before calling the hook, so an overriding writeFields always writes
        // after id 685.
        writer.writeHeader(1, 685);
        writeFields(writer, nested, target);
    }

    /** Writes the fields of this class for the subclasses to add theirs after: none. */
    public void writeFields(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
    }

    /** writeFields under the name some subclasses use. */
    public void writeContents(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Delegates, so overriding writeFields changes what both writeContents and writeTo
        // produce.
        writeFields(writer, nested, target);
    }

    /**
     * Returns false for every tag. A subclass that adds fields has to override this to read them
     * back.
     */
    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 685;
    }

    /**
     * With collapsed options this prints "ResponseBase{..}", otherwise "ResponseBase{}".
     */
    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("ResponseBase{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
