package viewactions;

/**
 * What the driver does on the profiles screen: logs out of the account (the back and log out
 * buttons both do).
 */
public enum ProfilesViewAction {
    LOGOUT_ACCOUNT
}
