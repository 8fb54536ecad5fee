/*
 * Lists the commands a time zone page receives, one for each thing it shows or opens;
 * SHOW_PROGRESS covers the wait for a time sync's answer.
 */
package app.timezonemodel;

/**
 * What the time zone presenter (app.timezone.TimeZoneMismatchPresenter) has its page show: what is
 * wrong (an IncorrectTimeType), the server's offset, the device's offset (or none), the progress
 * while a time sync runs, and the date and time settings.
 */
public enum TimeZoneCommand {
    SHOW_INCORRECT_TYPE,
    SHOW_CORRECT_TIMEZONE,
    SHOW_INCORRECT_TIMEZONE,
    SHOW_PROGRESS,
    OPEN_TIME_SETTINGS
}
