/*
 * Kinds of map action: a channel was swiped, or the working radius is shown or hidden.
 */
package actions;

/**
 * The kinds of map action.
 */
public enum MapActionType {
    CHANNEL_SWIPED, SET_WORKING_RADIUS_VISIBLE,
}
