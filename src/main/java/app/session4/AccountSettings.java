package app.session4;

/** The account's settings as the session keeps them: whether a change of phone or e-mail asks for the current password. */
public final class AccountSettings {
    public boolean currentPasswordRequired;
}
