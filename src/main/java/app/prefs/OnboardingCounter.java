/*
 * Reads each hint's show count, stored as decimal text under its key.
 */
package app.prefs;

import app.onboarding.OnboardingStorage;

/**
 * Counts how often each onboarding hint was shown, in its storage.
 */
public final class OnboardingCounter {
    public final OnboardingStorage storage;

    public OnboardingCounter(OnboardingStorage storage) {
        this.storage = storage;
    }

    /** How often the hint of the key was shown (0 before the first time). */
    public int readCount(String key) {
        String value = storage.writer.read(key);
        // A missing key gives 0, and "3" gives 3; a stored value that is not a number makes
        // parseInt throw NumberFormatException.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
