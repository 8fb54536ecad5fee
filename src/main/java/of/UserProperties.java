/*
 * A string key-value map that the analytics reports read; put overwrites an earlier value under
 * the same key.
 */
package of;

import java.util.HashMap;
import java.util.Map;

/**
 * The user properties the analytics reports carry (time zone, hashed phone, session id), by key.
 */
public final class UserProperties {
    public final Map<String, String> values = new HashMap<>();

    public final void put(String key, String value) {
        values.put(key, value);
    }
}
