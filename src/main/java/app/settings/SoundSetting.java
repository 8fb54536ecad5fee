/*
 * Has a single key, ENABLE_SET_TIME, the only state key of the time input screen.
 */
package app.settings;

/**
 * The keys of the time input screen's state (app.settings.TimeSetupPresenter, whose values
 * app.dialog.PairMapper 6 pairs with them): ENABLE_SET_TIME, whether a time is chosen, so that
 * the done button takes it.
 */
public enum SoundSetting {
    ENABLE_SET_TIME
}
