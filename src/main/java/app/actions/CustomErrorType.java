/*
 * Each constant stands for one button, and the ordinals follow the listed order.
 */
package app.actions;

/**
 * The time zone page's buttons as its presenter (app.timezone.TimeZoneMismatchPresenter) takes
 * them: verify again asks for a time sync, the settings button opens the date and time settings.
 */
public enum CustomErrorType {
    SYNC_TIME,
    OPEN_TIME_SETTINGS
}
