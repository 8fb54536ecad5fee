package ql;

import app.fenmerix.DriverScreen;

/**
 * The settings screen: the driver's settings entries, each opening its own page.
 */
public interface SettingsScreen extends DriverScreen {
}
