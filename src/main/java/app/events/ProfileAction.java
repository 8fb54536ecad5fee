/*
 * The profile screen's actions; presenters read them by ordinal, so adding or moving a constant
 * changes the meaning of every later one.
 */
package app.events;

/**
 * The profile screen's user actions, in the order its presenter reads their ordinals.
 */
public enum ProfileAction {
    CLOSE,
    REQUEST_LOGOUT,
    LOGOUT,
    OPEN_ITEM,
    OBTAIN_IMAGE,
    DELETE_CURRENT_AVATAR,
    GOTO_APP_SETTINGS,
    LOGOUT_CONFIRMED
}
