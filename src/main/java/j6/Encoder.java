/*
 * Turns a byte array into a hex string, two characters per byte.
 */
package j6;

/**
 * Writes bytes as lowercase hexadecimal text.
 */
public final class Encoder {
    public static String encode(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift drops sign extension: byte -1 gives 15 and 15, so "ff", and
            // byte 10 gives 0 and 10, so "0a". forDigit yields lowercase letters.
            out.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return out.toString();
    }
}
