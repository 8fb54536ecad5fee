/*
 * The settings screen relies on the constant order, so adding or moving a constant shifts the
 * ordinals it reads.
 */
package actions;

/**
 * The user actions of the documents settings screen, in the order of the ordinals it reads (0 back,
 * 10 reload, 11 save).
 */
public enum ActionType {
    BACK,
    OPEN_DOCUMENT,
    OBTAIN_IMAGE,
    EDIT_IMAGE,
    PERMISSION_DECLINED,
    IMAGE_OBTAINED,
    SELECT,
    CLEAR,
    FIELD_CHANGED,
    CONFIRM_LOGOUT,
    RELOAD,
    SAVE
}
