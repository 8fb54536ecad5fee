/*
 * An immutable wrapper that holds one SettingsItem, fixed at construction, for a row of the
 * settings list.
 */
package app.driversettings;

import app.settingsitems.SettingsItem;

/**
 * A row of the settings list: the entry it shows (FunctionDispatcher 10 makes it for an entry).
 */
public final class SettingsItemModel {
    public final SettingsItem item;

    public SettingsItemModel(SettingsItem item) {
        this.item = item;
    }
}
