// Stand-in for Okio's ByteString: an immutable run of bytes, shown as hex.
package bytes;

/**
 * Unlike Okio's ByteString, which compares contents, this stub keeps Object's equals, so equal
 * bytes in separate instances are unequal.
 */
public class ByteChunk {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0]);
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public final byte[] data;

    public ByteChunk(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public String hex() {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = HEX[(data[i] >> 4) & 15];
            out[i * 2 + 1] = HEX[data[i] & 15];
        }
        return new String(out);
    }
}
