/*
 * Keeps the values in a mutable HashMap. fetch emits that same map object, not a copy, so later
 * changes to values show through it.
 */
package config;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Maybe;

/**
 * The remote config the app was last given: its values by key.
 */
public final class RemoteConfig {
    public final Map<String, Object> values = new HashMap<>();

    /** The config's values. */
    public Maybe fetch() {
        return Maybe.just(values);
    }
}
