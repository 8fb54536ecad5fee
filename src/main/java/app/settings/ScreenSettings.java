/*
 * Serves both as the source that view models are built from and as the screen state they report
 * to. getViewState returns this same object, so strings and onResult come from one instance.
 */
package app.settings;

import app.core.Clock;
import app.log.BaseLogger;
import app.screen.ViewState;

import locale.LocalizedStrings;

/**
 * The app's settings source for the profile editors' view models: the session's clock and the
 * screen state they are made on, which gives the app's texts; a view model's result, which no
 * screen state here acts on, is logged.
 */
public final class ScreenSettings implements SettingsSource, ViewState {
    public final Clock clock;
    public final LocalizedStrings strings;
    /**
     * Named after the runtime class, since getClass() is called when the field is set.
     */
    public final BaseLogger logger = BaseLogger.forClass(getClass());

    public ScreenSettings(Clock clock, LocalizedStrings strings) {
        this.clock = clock;
        this.strings = strings;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public ViewState getViewState() {
        return this;
    }

    @Override
    public LocalizedStrings strings() {
        return strings;
    }

    @Override
    public void onResult(Object result) {
        // Only logs at debug level; string concatenation turns the result into text, so null
        // prints as "null".
        logger.debug("View model result: " + result);
    }
}
