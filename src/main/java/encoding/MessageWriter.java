/*
 * Builds one message's bytes in memory, where every write appends a key and then a value to a
 * single growing buffer, in the order of the calls. encode is the entry point for a whole message,
 * and the message's own writeTo decides which fields are written and in what order. A nested
 * message is first written into a writer of its own, so that its byte length is known and can be
 * written before its bytes.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import protocol.Message;

/**
 * Writes messages in the protocol's tag-based binary form. Each field is a key, (tag << 3) | kind,
 * as a varint, then its value: kind 0 a varint (ints, longs, enums, booleans, ids), kind 1 eight
 * bytes (double), kind 5 four bytes (float), kind 2 a varint length and that many bytes (strings,
 * bytes, nested messages). A message is its header, tag 1 holding its id, then its fields.
 * MessageReader reads the same form.
 */
public final class MessageWriter {
    /**
     * These are the wire kinds that key() packs into the low three bits of each key.
     */
    public static final int VARINT = 0, FIXED64 = 1, LENGTH = 2, FIXED32 = 5;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** The bytes of a whole message, as a socket frame carries it. */
    public static byte[] encode(Message message) throws IOException {
        MessageWriter writer = new MessageWriter();
        // The top-level message gets no key and no length prefix; only messages written through
        // writeMessage get both.
        message.writeTo(writer, false, null);
        return writer.toByteArray();
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void key(int tag, int kind) {
        // The tag is widened to long before the shift, so no bits are lost for large tags. For
        // example, tag 1 with kind 0 gives the key 0x08, and tag 2 with kind 2 gives 0x12.
        varint(((long) tag << 3) | kind);
    }

    private void varint(long value) {
        // Each byte carries seven bits, low bits first, with the high bit set while more bytes
        // follow; 300 comes out as 0xAC and then 0x02. A negative value takes ten bytes, because
        // the unsigned shift only empties it after all 64 bits.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void fixed(long value, int bytes) {
        // Bytes go out least significant first, and out.write keeps only the low eight bits of its
        // int argument; 0x0102 with bytes 2 writes 0x02 and then 0x01.
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> (8 * i)));
        }
    }

    private void lengthDelimited(int tag, byte[] bytes) {
        key(tag, LENGTH);
        varint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public void writeLong(int tag, long value) {
        key(tag, VARINT);
        varint(value);
    }

    /**
     * Ints are widened to long with sign extension, so writeInt(tag, -1) writes the same ten value
     * bytes as writeLong(tag, -1L).
     */
    public void writeInt(int tag, int value) { writeLong(tag, value); }
    public void writeInt32(int tag, int value) { writeLong(tag, value); }
    public void writeInt64(int tag, long value) { writeLong(tag, value); }
    public void writeEnum(int tag, int code) { writeLong(tag, code); }
    /**
     * True is written as 1 and false as 0, each as a single byte after the key.
     */
    public void writeBoolean(int tag, boolean value) { writeLong(tag, value ? 1 : 0); }
    public void writeBool(int tag, boolean value) { writeLong(tag, value ? 1 : 0); }

    /** The message header: the id under tag 1, written first. */
    public void writeHeader(int tag, int id) { writeLong(tag, id); }
    public void writeId(int tag, int id) { writeLong(tag, id); }
    public void writeTypeId(int tag, int id) { writeLong(tag, id); }
    public void writeType(int tag, int id) { writeLong(tag, id); }
    public void writeMessageId(int tag, int id) { writeLong(tag, id); }

    public void writeDouble(int tag, double value) {
        key(tag, FIXED64);
        // Writes the eight IEEE 754 bytes of the double, lowest byte first.
        fixed(Double.doubleToLongBits(value), 8);
    }

    public void writeFloat(int tag, float value) {
        key(tag, FIXED32);
        // The int bits are sign-extended to long, but only the low four bytes are written, so the
        // float's exact bit pattern comes out.
        fixed(Float.floatToIntBits(value), 4);
    }

    public void writeString(int tag, String value) {
        // The length is the UTF-8 byte count, not the char count, so "é" is written with length 2;
        // a null string throws NullPointerException.
        lengthDelimited(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int tag, byte[] value) {
        // The array is written as it is. For a null array, the key is already in the buffer when
        // bytes.length throws.
        lengthDelimited(tag, value);
    }

    /** Writes a nested message; a non-null target writes it as that class. */
    public void writeMessage(int tag, boolean nested, Class target, Message message) throws IOException {
        // The body needs its own writer because lengthDelimited has to know the byte count before
        // it can copy the bytes.
        MessageWriter body = new MessageWriter();
        message.writeTo(body, nested, target);
        lengthDelimited(tag, body.toByteArray());
    }
}
