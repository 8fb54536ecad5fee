/*
 * Hashes a byte array with a MessageDigest taken from the supplier on every call.
 */
package te;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.function.Supplier;

/**
 * Hashes bytes with a fresh digest from its supplier (md.MessageWriter case 2: SHA-256).
 */
public final class Hasher {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final Supplier digests;

    public Hasher(Supplier digests) {
        this.digests = digests;
    }

    public final byte[] digest(byte[] bytes) {
        // MessageDigest.digest(byte[]) does the final update and then resets the digest, so the
        // same instance can be used again. The supplier must yield MessageDigest objects, or the
        // cast fails.
        return ((MessageDigest) digests.get()).digest(bytes);
    }
}
