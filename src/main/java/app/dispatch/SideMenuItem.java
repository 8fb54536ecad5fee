/*
 * Side menu entries; SideMenuPresenter switches on their ordinal, so their order matters.
 */
package app.dispatch;

public enum SideMenuItem {
    PROFILE,
    LADDER,
    CREDIT,
    RECENT_JOBS,
    SETTINGS,
    FEEDBACK,
    GET_IN_TOUCH,
    UPDATE_AVAILABLE;

    SideMenuItem() {
    }
}
