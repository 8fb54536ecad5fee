/*
 * Two getters the view models need: a Clock and a ViewState.
 */
package app.settings;

import app.core.Clock;
import app.screen.ViewState;

/**
 * What the profile editors' view models are made with: the clock (the vehicle year check) and
 * the screen state.
 */
public interface SettingsSource {
    Clock getClock();

    ViewState getViewState();
}
