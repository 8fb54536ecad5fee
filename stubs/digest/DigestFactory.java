// Stand-in for Glide's SafeKeyGenerator digest factory (a merged lambda, by kind): 0 makes a
// SHA-256 digest holder for the key generator (app.fid.ProcessLock tag 6) that owns it.
package digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.function.Supplier;

public final class DigestFactory implements Supplier<Object> {
    public final int kind;
    public final Object owner;

    public DigestFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
