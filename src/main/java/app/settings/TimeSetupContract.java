/*
 * Marker screen state for time setup, adding nothing to ScreenState.
 */
package app.settings;

import ui.ScreenState;

public interface TimeSetupContract extends ScreenState {
}
