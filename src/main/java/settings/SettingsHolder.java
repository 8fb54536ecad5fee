/*
 * Wraps one fallback setting, fixed at construction.
 */
package settings;

import preferences.FallbackSetting;

/**
 * Holds a setting with its fallback.
 */
public final class SettingsHolder {
    public final FallbackSetting setting;

    public SettingsHolder(FallbackSetting setting) {
        this.setting = setting;
    }
}
