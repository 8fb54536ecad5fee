/*
 * The four command kinds a DocumentCommandEvent can carry.
 */
package app.viewstate;

/**
 * The approval screen's own commands to its documents view.
 */
public enum DocumentCommand {
    SHOW_PROGRESS,
    NOTIFY_APPROVAL_REQUIRED,
    SET_EDIT_MODE,
    SHOW_USER_ACTION
}
