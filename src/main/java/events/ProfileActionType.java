/*
 * Lists every user-page action that the presenter can receive, grouped roughly by the input it
 * comes from.
 */
package events;

/**
 * What the driver does on the user page, as its presenter (screens.ProfileScreen and
 * app.dispatch.ProfileEditPresenter) takes it: back and log out, the menu, save, what is typed in
 * the name, email, phone and emergency phone inputs (each with its emptied event), the region
 * buttons, the avatar (edit, an image got, open settings, the source picked, remove), leaving the
 * page, the license input's events (CUSTOM), the log out confirmed and the account's deletion.
 */
public enum ProfileActionType {
    /**
     * Declaration order fixes the ordinals, so inserting a constant shifts every later one, and
     * anything that stores or compares ordinals would then read a different action.
     */
    BACK,
    LOGOUT_REQUESTED,
    OPEN_MENU,
    SAVE,
    NAME_CHANGED,
    NAME_CLEARED,
    EMAIL_CHANGED,
    EMAIL_CLEARED,
    NATIONAL_NUMBER_CHANGED,
    SELECT_REGION,
    NATIONAL_NUMBER_CLEARED,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    SELECT_EMERGENCY_REGION,
    EMERGENCY_NATIONAL_NUMBER_CLEARED,
    EDIT_AVATAR,
    SET_IMAGE,
    OPEN_SETTINGS,
    OBTAIN_IMAGE,
    REMOVE_IMAGE,
    EXIT,
    CUSTOM,
    LOGOUT_CONFIRMED,
    DELETE_ACCOUNT,
}
