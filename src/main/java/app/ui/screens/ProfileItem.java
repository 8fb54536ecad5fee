/*
 * The profile rows. ScreenController.itemName gives each one a name, and DELETE_ACCOUNT takes that
 * method's default label.
 */
package app.ui.screens;

/**
 * The entries of the profile screen.
 */
public enum ProfileItem {
    USER_INFO,
    WORK_PROFILE,
    VEHICLE_INFO,
    DOCUMENTS,
    DELETE_ACCOUNT
}
