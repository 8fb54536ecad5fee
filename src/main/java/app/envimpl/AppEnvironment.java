/*
 * Holds the shared objects a session controller is built with. Most are public fields set from
 * outside, and uiHandler is made on first request when none has been set.
 */
package app.envimpl;

import app.data.tasks.AccountStore;
import app.env.DisplaySettings;
import app.session4.ViewListener;

import env.Environment;

import locale.LocalizedStrings;

/**
 * The app's environment that a session controller is built with: the texts and the display
 * settings its formatters use, the signed-in account (accountStore) and the listener the screens'
 * controllers run with (viewListener). The strings are set once the app's resources are known.
 */
public class AppEnvironment implements Environment {
    public LocalizedStrings strings;
    public final DisplaySettings displaySettings = new DisplaySettings();
    public final AccountStore accountStore = new AccountStore();
    public ViewListener viewListener;
    /** The time the screens count their waits by, and the main thread's handler they post to. */
    public final app.core.Clock clock = new app.core.Clock();
    public ui.UiHandler uiHandler;
    /** The app's phone number service, which phoneNumbers reads numbers with. */
    public phone.PhoneService phoneService;

    public final app.phonenumbers.PhoneNumberParser phoneNumbers() {
        // Makes a new parser on every call, using whatever phoneService holds at that moment.
        return new app.phonenumbers.PhoneNumberParser(phoneService);
    }

    public final LocalizedStrings getStrings() {
        // Returns null until strings is assigned.
        return strings;
    }

    public final DisplaySettings getDisplaySettings() {
        return displaySettings;
    }

    public final ui.UiHandler uiHandler() {
        // Created by the first call that finds none; after that, the same handler is returned each
        // time.
        if (uiHandler == null) {
            uiHandler = new ui.UiHandler();
        }
        return uiHandler;
    }
}
