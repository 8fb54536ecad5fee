/*
 * Ordinals run from 0 to 3 in declaration order, so reordering the entries changes what each
 * ordinal means.
 */
package app.settingsitems;

/**
 * The entries of the settings screen, in the order of the ordinals its presenter reads.
 */
public enum SettingsItem {
    CHANNELS,
    SUBSCRIPTION_DETAILS,
    NAVIGATION,
    BACKGROUND_RESTRICTIONS
}
