/*
 * Carries the settings list as given, a raw List kept without copying.
 */
package app.viewstate;

import java.util.List;

/**
 * The settings screen's items, in the order shown.
 */
public final class SettingsItemsEvent {
    public final List items;

    public SettingsItemsEvent(List items) {
        this.items = items;
    }
}
