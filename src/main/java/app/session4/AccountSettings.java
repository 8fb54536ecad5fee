package app.session4;

/**
 * The account's settings as the session keeps them: whether a change of phone or e-mail asks for
 * the current password, and whether the driver may edit the account's phones.
 */
public final class AccountSettings {
    public boolean currentPasswordRequired;
    public boolean phoneEditable;
}
