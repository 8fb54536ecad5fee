/*
 * Holds the field loop that each message's mergeFrom relies on, and a printer that asks the
 * message to append its own fields. The many one-line methods below are other names for merge and
 * print and behave exactly like them. merge expects the reader to be already past the header,
 * where MessageReader.readBody and readMessage leave it.
 */
package protocol;

import java.io.IOException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import text.StringSink;

/** Reads a message's fields and prints a message; the names below are the callers' names for these two. */
public final class MessageUtil {
    // Read by the messages' toString before printing, so the class is loaded first.
    public static int flags, mode, printFlags, version, marker, initFlag, state;

    private MessageUtil() {}

    /** Reads fields up to the end of the current message; an unknown tag is skipped. */
    public static void merge(Message message, MessageReader reader, ExtensionRegistry registry) throws IOException {
        // The loop stops when the reader's window is used up; inside a nested message that is the
        // nested end, so the outer fields stay unread.
        while (reader.hasField()) {
            int tag = reader.readTag();
            // The message reads the tags it knows and returns false for the rest; skipField then
            // uses the kind that readTag just set, and an unknown kind throws IOException.
            if (!message.readField(reader, registry, tag)) {
                reader.skipField();
            }
        }
    }

    public static StringSink print(Message message, StringSink sink) {
        // Always prints with PrintOptions.DEFAULT and returns the sink it was given, so calls can
        // be chained.
        message.appendFields(sink, PrintOptions.DEFAULT);
        return sink;
    }

    /**
     * Each of these forwards to merge with the same arguments.
     */
    public static void mergeFrom(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void readFrom(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void mergeUnknownFields(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void readFields(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void mergeUnknown(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void mergeFields(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void read(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }
    public static void readInto(Message m, MessageReader r, ExtensionRegistry e) throws IOException { merge(m, r, e); }

    /**
     * Each of these forwards to print and returns its sink.
     */
    public static StringSink appendTo(Message m, StringSink s) { return print(m, s); }
    public static StringSink printTo(Message m, StringSink s) { return print(m, s); }
    public static StringSink appendUnknownFields(Message m, StringSink s) { return print(m, s); }
    public static StringSink writeUnknownFields(Message m, StringSink s) { return print(m, s); }
    public static StringSink appendUnknown(Message m, StringSink s) { return print(m, s); }
    public static StringSink copyFields(Message m, StringSink s) { return print(m, s); }
    public static StringSink copyInto(Message m, StringSink s) { return print(m, s); }
    public static StringSink encodeUnknownFields(Message m, StringSink s) { return print(m, s); }
}
