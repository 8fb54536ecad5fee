/*
 * Holds account flags and the emergency phone, all mutable and set from outside; only
 * emergencyPhone goes into the update.
 */
package app.session4;

/**
 * The account's settings as the session keeps them: whether a change of phone or e-mail asks for
 * the current password, whether the driver may edit the account's phones, and the emergency phone;
 * toUpdate gives the profile's properties (162) to send with a changed emergency phone.
 */
public final class AccountSettings {
    public boolean currentPasswordRequired;
    public boolean phoneEditable;
    public String emergencyPhone;

    /**
     * Builds a new ProfileProperties on each call with only emergencyPhone copied in, so a null
     * phone is carried as null.
     */
    public final messages.ProfileProperties toUpdate() {
        messages.ProfileProperties update = new messages.ProfileProperties();
        update.emergencyPhone = emergencyPhone;
        return update;
    }
}
