/*
 * Lists permission events; a pre-permission dialog is the only one defined.
 */
package app.ui.event;

public enum PermissionEvent {

    /** @noinspection unused*/ SHOW_PRE_PERMISSION_DIALOG,
}
