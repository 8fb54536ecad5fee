/*
 * Keeps hint values in memory only. The nested Writer maps keys to strings, and a second map holds
 * subjects by key, which nothing in this class fills.
 */
package app.onboarding;

import java.util.HashMap;
import java.util.Map;

/**
 * The onboarding hints' values by key (writer keeps them while the app runs), with the subject
 * that publishes a key's value to those who follow it.
 */
public final class OnboardingStorage {
    public final Writer writer = new Writer();
    public final Map<String, Object> subjects = new HashMap<>();

    /** The hints' values by key. */
    public static final class Writer {
        public final Map<String, String> values = new HashMap<>();

        /**
         * A second write to the same key replaces the earlier value.
         */
        public void write(String key, String value) {
            values.put(key, value);
        }

        /**
         * Returns null for a key never written.
         */
        public String read(String key) {
            return values.get(key);
        }
    }
}
