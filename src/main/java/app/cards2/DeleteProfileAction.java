package app.cards2;

/**
 * Actions a profile deletion view event can carry.
 */
public enum DeleteProfileAction {
    SHOW_PROGRESS,
    SHOW_DELETE_PROFILE_FAILURE
}
