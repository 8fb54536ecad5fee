/*
 * Message 764 with an empty body that also holds a name and a value in memory. writeTo sends only
 * the header, readField consumes no tag, and the text form omits both strings, so they do not
 * survive writing and reading back.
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
 * Message 764. It has no fields of its own.
 */
public final class DeviceInfo implements Message {
    /**
     * A named value of the device that a statistics event carries; not on the wire.
     */
    public String name;
    /**
     * Paired with name and, like it, left out of writeTo and appendFields.
     */
    public String value;

    /**
     * Leaves both strings null.
     */
    public DeviceInfo() {
    }

    public DeviceInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(MessageWriter writer, boolean nested, Class<?> target) throws IOException {
        // Throws for any non-null target other than DeviceInfo, before the header is written.
        if (target != null && !target.equals(DeviceInfo.class)) {
            throw new RuntimeException(ApiUtils.mismatchMessage(DeviceInfo.class, " does not extends ", target));
        }
        writer.writeHeader(1, 764);
    }

    @Override
    public boolean readField(MessageReader reader, ExtensionRegistry registry, int tag) throws IOException {
        return false;
    }

    @Override
    public int getId() {
        return 764;
    }

    @Override
    public void appendFields(StringSink sink, PrintOptions options) {
        sink.append("DeviceInfo{").append(options.isCollapsed() ? "..}" : "}");
    }

    @Override
    public String toString() {
        return BaseLogger.buildMessage(sink -> appendFields((StringSink) sink, PrintOptions.DEFAULT));
    }
}
