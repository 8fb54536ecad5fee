/*
 * The two user inputs of the profiles screen, kept as a closed set so that handling them can be
 * exhaustive.
 */
package viewactions;

/**
 * What the driver does on the profiles screen: logs out of the account (the back and log out
 * buttons both do), or chooses the profile of a row (the row is that action).
 */
public enum ProfilesViewAction {
    LOGOUT_ACCOUNT,
    SELECT_PROFILE
}
