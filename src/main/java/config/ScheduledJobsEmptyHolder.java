/*
 * An immutable flag set once at construction; true means the card screens were opened from the
 * settings.
 */
package config;

/**
 * How the card screens were started: fromSettings when opened from the settings, not during
 * registration (whose analytics events get the "Reg_" prefix).
 */
public final class ScheduledJobsEmptyHolder {
    public final boolean fromSettings;

    public ScheduledJobsEmptyHolder(boolean fromSettings) {
        this.fromSettings = fromSettings;
    }
}
