/*
 * Three image actions as enum constants. Their declared order fixes their ordinals.
 */
package app.screenevents;

/**
 * What the user asks for an image: to obtain one, to delete it, or to open the app's settings
 * (to grant the permission it needs).
 */
public enum ImageAction {
    OBTAIN_IMAGE,
    DELETE_IMAGE,
    GOTO_APP_SETTINGS,
}
