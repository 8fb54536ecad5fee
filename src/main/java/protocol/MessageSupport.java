/*
 * Forwards print and read to MessageUtil.print and MessageUtil.merge with the same arguments, so
 * both names act alike; read fills the message from the reader's position up to the end of its
 * current window.
 */
package protocol;

import java.io.IOException;
import registry.ExtensionRegistry;
import text.StringSink;

/** The names some messages use for MessageUtil's print and read. */
public final class MessageSupport {
    public static int state;

    private MessageSupport() {}

    public static StringSink print(Message message, StringSink sink) {
        return MessageUtil.print(message, sink);
    }

    public static void read(Message message, MessageReader reader, ExtensionRegistry registry) throws IOException {
        MessageUtil.merge(message, reader, registry);
    }
}
