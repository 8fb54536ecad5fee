/*
 * A list row that is itself the selection action, carrying the profile as its payload.
 */
package app.support;

import action.BaseAction;
import messages.ProfileAndCompany;
import viewactions.ProfilesViewAction;

/** A row of the profiles page: choosing it sends it (SELECT_PROFILE, the profile); it shows the profile's name. */
public final class ProfileRow extends BaseAction {
    public ProfileRow(ProfileAndCompany profile) {
        super(ProfilesViewAction.SELECT_PROFILE, profile);
    }

    @Override
    public String toString() {
        // The row's text is the profile's name, read from the payload on every call.
        return ((ProfileAndCompany) payload).name;
    }
}
