// Stand-in for Glide's Key: what a cache key adds to the digest that names it.
package keys;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
