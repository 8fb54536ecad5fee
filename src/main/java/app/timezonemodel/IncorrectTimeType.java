/*
 * The two kinds of wrong device clock that a time zone page can report.
 */
package app.timezonemodel;

/**
 * What is wrong with the device's clock: only its time zone (the gap to the server's clock is the
 * gap between the zones), or its time and its time zone.
 */
public enum IncorrectTimeType {
    TIMEZONE,
    TIME_AND_TIMEZONE
}
