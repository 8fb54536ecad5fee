/*
 * User actions of the documents screens; presenters read them by ordinal, so new constants go at
 * the end.
 */
package app.docevents;

/**
 * The documents screens' user actions, in the order of the ordinals their presenters read (0 back,
 * 8 a changed field, 12 an approval screen event).
 */
public enum DocumentAction {
    BACK,
    OPEN_DOCUMENT,
    OBTAIN_IMAGE,
    EDIT_IMAGE,
    PERMISSION_DECLINED,
    IMAGE_OBTAINED,
    SELECT,
    CLEAR,
    FIELD_CHANGED,
    SAVE,
    LOGOUT,
    CONFIRM_LOGOUT,
    APPROVAL
}
