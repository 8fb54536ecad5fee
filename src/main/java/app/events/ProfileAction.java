package app.events;

/**
 * The profile screen's user actions, in the order its presenter reads their ordinals.
 */
public enum ProfileAction {
    CLOSE,
    REQUEST_LOGOUT,
    LOGOUT,
    OPEN_ITEM
}
