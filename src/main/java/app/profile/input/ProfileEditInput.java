/*
 * Names every input the user page's form can send; each constant is the type of one action handled
 * by the form's route.
 */
package app.profile.input;

/**
 * What the driver does on the user page's form (app.auth.presenter.AuthPresenter), as its route
 * (app.presentation.contract.RouterDelegate) takes it: the toolbar's back and save, the avatar,
 * what is typed in the name, phone, email and emergency phone inputs (FIELD_CLEARED: one was
 * emptied), the region buttons, delete and log out, and the dialogs' answers (take a photo or
 * pick one, remove it, open the settings, log out confirmed).
 */
public enum ProfileEditInput {
    EXIT,
    SAVE,
    EDIT_AVATAR,
    NAME_CHANGED,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    EMAIL_CHANGED,
    SELECT_EMERGENCY_REGION,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    /**
     * FIELD_CLEARED carries the field's number as payload (FieldEventMapper), so one constant
     * covers all four text inputs.
     */
    FIELD_CLEARED,
    DELETE_ACCOUNT,
    LOGOUT_REQUESTED,
    LOGOUT_CONFIRMED,
    OBTAIN_IMAGE,
    SET_IMAGE,
    REMOVE_IMAGE,
    OPEN_SETTINGS,
}
