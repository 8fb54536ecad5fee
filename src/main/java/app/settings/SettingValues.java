/*
 * Static helpers only; the private constructor stops instances from being made.
 */
package app.settings;

import app.messages2.DriverSettings;

/**
 * Reads the driver's settings.
 */
public final class SettingValues {
    private SettingValues() {
    }

    /**
     * The job radius the driver set, or the given default (the company's) when none is set (0).
     */
    public static long resolve(DriverSettings settings, long defaultValue) {
        // A null settings object or a radius of 0 gives defaultValue; for example, radius 5 with
        // default 10 gives 5.
        return settings != null && settings.radius != 0 ? settings.radius : defaultValue;
    }
}
