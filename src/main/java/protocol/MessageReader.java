/*
 * Decodes a byte array as a sequence of keyed fields. Each key is a varint: its low three bits
 * give the field's kind, and the remaining bits give its tag. A value in that kind's form follows
 * each key. decode and readMessage first read a header field (tag 1, kind 0) that holds the
 * message id, then pass the reader to the message's mergeFrom, which calls back into readTag, the
 * typed read methods and skipField. All of these calls share one position and one limit, and
 * readMessage narrows the limit to the nested message and restores it afterwards, so reads must
 * follow the order of the bytes.
 */
package protocol;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import registry.ExtensionRegistry;

/** Reads what encoding.MessageWriter writes; see there for the form. */
public final class MessageReader {
    /**
     * The array is kept as given, not copied, so changing it while a read is in progress changes
     * what is read.
     */
    private final byte[] buf;
    /**
     * pos is the next byte to read and limit is the end of the current window; every read goes
     * through take, so pos never passes limit.
     */
    private int pos;
    private int limit;
    /**
     * Kind of the last key read by readTag; skipField and the header checks depend on it, so
     * skipField must come right after the readTag of the field it skips.
     */
    private int kind;

    public MessageReader(byte[] buf) {
        this.buf = buf;
        this.limit = buf.length;
    }

    /** Reads a whole message, as MessageWriter.encode wrote it, making it by its id from the registry. */
    public static Message decode(byte[] bytes, ExtensionRegistry registry) throws IOException {
        return new MessageReader(bytes).readBody(registry);
    }

    private Message readBody(ExtensionRegistry registry) throws IOException {
        // The first key must be tag 1 with kind 0; for example a first byte of 0x08 gives tag 1,
        // kind 0, and any other key throws before the registry is asked.
        if (readTag() != 1 || kind != 0) {
            throw new IOException("Message without header");
        }
        // The header's varint is the id from which the registry builds the empty message, and the
        // rest of the window is then merged into it.
        Message message = registry.create(readInt());
        message.mergeFrom(this, registry);
        return message;
    }

    boolean hasField() {
        // True while unread bytes remain in the current window; inside readMessage that window
        // ends at the nested message's end, not at the array's end.
        return pos < limit;
    }

    /** Reads a field's key and returns its tag. */
    int readTag() throws IOException {
        // Example: key 0x12 (18) gives kind 18 & 7 = 2 and tag 18 >>> 3 = 2.
        long key = readVarint();
        kind = (int) (key & 7);
        return (int) (key >>> 3);
    }

    /** Skips the value of the field whose key was read last. */
    void skipField() throws IOException {
        // Kind 0 skips a varint, kind 1 eight bytes, kind 2 a length-prefixed block and kind 5
        // four bytes; kinds 3, 4, 6 and 7 throw.
        switch (kind) {
            case 0: readVarint(); break;
            case 1: take(8); break;
            case 2: take(readInt()); break;
            case 5: take(4); break;
            default: throw new IOException("Unknown field kind " + kind);
        }
    }

    private int take(int n) throws IOException {
        // The check is written as n > limit - pos so that a huge n cannot overflow pos + n, and a
        // negative length is rejected as well; the method returns the start offset of the bytes it
        // took.
        if (n < 0 || n > limit - pos) {
            throw new IOException("Truncated message");
        }
        int at = pos;
        pos += n;
        return at;
    }

    private long readVarint() throws IOException {
        long value = 0;
        // Reads seven bits per byte, lowest first, and stops at the first byte whose top bit is
        // clear (b >= 0 as a signed byte); ten bytes without such an end throw. Example: 0xAC 0x02
        // gives 0x2C | (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = buf[take(1)];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }

    private long fixed(int bytes) throws IOException {
        int at = take(bytes);
        long value = 0;
        // Little-endian: byte i fills bits 8*i to 8*i+7, so the bytes 01 00 00 00 read with
        // fixed(4) give 1.
        for (int i = 0; i < bytes; i++) {
            value |= (long) (buf[at + i] & 0xFF) << (8 * i);
        }
        return value;
    }

    public long readLong() throws IOException { return readVarint(); }
    public long readInt64() throws IOException { return readVarint(); }
    /**
     * Keeps only the low 32 bits of the varint, so a value above Integer.MAX_VALUE comes back
     * negative.
     */
    public int readInt() throws IOException { return (int) readVarint(); }
    public int readInt32() throws IOException { return (int) readVarint(); }
    public int readEnum() throws IOException { return (int) readVarint(); }
    public int readEnumValue() throws IOException { return (int) readVarint(); }
    public boolean readBoolean() throws IOException { return readVarint() != 0; }
    public boolean readBool() throws IOException { return readVarint() != 0; }
    public double readDouble() throws IOException { return Double.longBitsToDouble(fixed(8)); }
    public float readFloat() throws IOException { return Float.intBitsToFloat((int) fixed(4)); }

    public byte[] readBytes() throws IOException {
        // take checks the length prefix against the window before the array is allocated, so a bad
        // length throws IOException instead of allocating.
        int n = readInt();
        int at = take(n);
        byte[] bytes = new byte[n];
        System.arraycopy(buf, at, bytes, 0, n);
        return bytes;
    }

    public String readString() throws IOException {
        int n = readInt();
        // Decodes, as UTF-8, the n bytes that start at the offset take returns.
        return new String(buf, take(n), n, StandardCharsets.UTF_8);
    }

    /** Reads a nested message, made by its id from the registry. */
    public Message readMessage(ExtensionRegistry registry) throws IOException {
        int n = readInt();
        // The nested message is read inside a window of its own length: pos jumps to its start and
        // limit to its end, so the inner merge stops there.
        int start = take(n);
        int outer = limit;
        pos = start;
        limit = start + n;
        try {
            return readBody(registry);
        } finally {
            // This runs even when the read fails: pos moves past the whole nested block, skipping
            // any bytes the inner read left unread, and the outer limit is restored.
            pos = start + n;
            limit = outer;
        }
    }

    /**
     * Reads a nested message of a class no registry makes (its header holds -1) into the given
     * one, and returns it.
     */
    public <T extends Message> T readMessage(T message, ExtensionRegistry registry) throws IOException {
        int n = readInt();
        int start = take(n);
        int outer = limit;
        pos = start;
        limit = start + n;
        try {
            if (readTag() != 1 || kind != 0) {
                throw new IOException("Message without header");
            }
            // The header's id is read and dropped, because the given message is filled whatever id
            // was written.
            readInt();
            message.mergeFrom(this, registry);
            return message;
        } finally {
            pos = start + n;
            limit = outer;
        }
    }
}
