// Stand-in for Glide's Util: a bitmap's size in bytes and the buffers of its hex digests
// (DIGEST_CHARS holds a SHA-256 digest's 64 hex chars).
package util;

import android.graphics.Bitmap;

public final class CommonUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] DIGEST_CHARS = new char[64];

    private CommonUtils() {
    }

    public static int byteSize(Bitmap bitmap) {
        // This stub has no recycled-bitmap check, while Glide's Util throws an
        // IllegalStateException for a recycled bitmap.
        return bitmap.getAllocationByteCount();
    }
}
