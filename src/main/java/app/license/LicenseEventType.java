/*
 * Lists the license actions a LicenseEvent carries. The payload's type depends on the constant,
 * for example a Boolean for visibility or for contact editing.
 */
package app.license;

/**
 * What the user page's route shows of the license on its form (a LicenseEvent, carried as the
 * form's CUSTOM action): whether the license input shows (Boolean); whether the email and phone
 * inputs may be enabled (Boolean); the license (String); the license's error; the license message.
 */
public enum LicenseEventType {
    SET_LICENSE_VISIBLE,
    ALLOW_CONTACTS_EDIT,
    SET_LICENSE,
    SHOW_LICENSE_ERROR,
    SHOW_LICENSE_MESSAGE,
}
