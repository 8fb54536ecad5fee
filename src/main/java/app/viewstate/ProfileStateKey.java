/*
 * Keys naming the kinds of updates the profile screen shows.
 */
package app.viewstate;

/**
 * The profile screen's state keys.
 */
public enum ProfileStateKey {
    SHOW_PROFILE_ITEMS,
    SHOW_COMPANY_NAME,
    SHOW_PROGRESS,
    REQUEST_CONFIRM_LOGOUT
}
