package app.envimpl;

import app.env.DisplaySettings;

import env.Environment;

import locale.LocalizedStrings;

/**
 * The app's environment that a session controller is built with: the texts and the display
 * settings its formatters use. The strings are set once the app's resources are known.
 */
public class AppEnvironment implements Environment {
    public LocalizedStrings strings;
    public final DisplaySettings displaySettings = new DisplaySettings();

    public final LocalizedStrings getStrings() {
        return strings;
    }

    public final DisplaySettings getDisplaySettings() {
        return displaySettings;
    }
}
