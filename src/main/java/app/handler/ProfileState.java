/*
 * Mutable holder of the profile a screen shows; profile is null until a caller sets it.
 */
package app.handler;

/**
 * A screen's state holding the profile it shows.
 */
public class ProfileState {
    public Object profile;
}
