/*
 * Reads one key of a values map as an int. A Number is converted with intValue, and any other
 * value is parsed from its trimmed text. A missing key or unparsable text gives an empty Maybe.
 */
package config;

import java.util.Map;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Reads values of a remote config, by kind: 0 reads whole numbers (empty when the key is absent
 * or not a number).
 */
public final class ConfigReader {
    public final RemoteConfig config;
    public final int kind;

    public ConfigReader(RemoteConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    public Maybe read(Map values, String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            // intValue truncates, so 2.9 is read as 2.
            return Maybe.just(((Number) value).intValue());
        }
        try {
            // Example: " 5 " gives 5, while "abc" raises NumberFormatException and ends as empty.
            return value != null ? Maybe.just(Integer.parseInt(value.toString().trim())) : Maybe.empty();
        } catch (NumberFormatException e) {
            return Maybe.empty();
        }
    }
}
