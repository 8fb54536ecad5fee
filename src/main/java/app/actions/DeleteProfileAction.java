/*
 * Action constants for the delete-profile dialog: exit or confirm deletion.
 */
package app.actions;

public enum DeleteProfileAction {EXIT, DELETE_PROFILE}
