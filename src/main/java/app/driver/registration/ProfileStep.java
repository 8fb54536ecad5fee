/*
 * Flow step that settles which account profile the driver works under, using the profiles and
 * companies held in the account store. canSkip lets the flow pass the step when the store holds an
 * empty profile list. run selects a lone profile directly outside public sign-up. Otherwise run
 * subscribes a ProfileSelectionAction with SelectProfileConsumer handlers. selectProfile writes
 * the choice to the store, saves it and advances the flow.
 */
package app.driver.registration;

import app.actions.CompletionAction;
import app.api.State;
import app.data.tasks.AccountStore;
import app.phoneverification.ChildFlowBase;
import app.phoneverification.SelectProfileConsumer;
import app.support.ProfileSelectionAction;

import java.util.Objects;

import messages.EntityId;
import messages.ProfileAndCompany;
import messages.ProfilesAndCompanies;

public final class ProfileStep extends ChildFlowBase {

    /**
     * Passed to each ProfileSelectionAction that run creates; onReset restores it to true.
     */
    public boolean firstAttempt = true;
    public boolean pendingProfileSelection;
    public boolean profileSelectionSent;

    public ProfileStep(RegistrationFlowController host) {
        super(host);
    }

    @Override
    public final String getName() {
        return "ProfileStep";
    }

    @Override
    public final void onLeave() {
        this.pendingProfileSelection = false;
    }

    @Override
    public final void onReset() {
        this.firstAttempt = true;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final boolean canSkip() {
        ProfilesAndCompanies profiles = this.getDb().profilesAndCompanies;
        boolean noProfiles;
        // A null list does not count as empty, so the step is skipped only when a list is present
        // with zero profiles; both selection flags are then cleared.
        if (profiles != null && profiles.getProfileCount() == 0) {
            noProfiles = true;
        } else {
            noProfiles = false;
        }

        if (noProfiles) {
            this.pendingProfileSelection = this.profileSelectionSent = false;
        }

        return noProfiles;
    }

    @Override
    public final void run() {
        AccountStore db = this.getDb();
        if (this.isActive() && db.profilesAndCompanies != null) {
            ProfilesAndCompanies profiles = this.getDb().profilesAndCompanies;
            ProfileAndCompany singleProfile;
            if (profiles.getProfileCount() == 1) {
                singleProfile = profiles.profiles.get(0);
            } else {
                singleProfile = null;
            }

            // A single profile outside public sign-up is selected without asking
            if (singleProfile != null && !db.profilesAndCompanies.publicSignUp) {
                EntityId profileId = singleProfile.profileId;
                EntityId currentAccount = db.currentAccount;
                // If the lone profile is already the current account, run falls through to the
                // selection action instead of selecting it again.
                if (!Objects.equals(profileId, currentAccount)) {
                    this.pendingProfileSelection = false;
                    this.selectProfile(profileId);
                    return;
                }
            }

            boolean firstAttempt = this.firstAttempt;
            ProfileSelectionAction selectionAction = new ProfileSelectionAction(this, firstAttempt, 3);
            this.subscribeWith(selectionAction, new State(15, this)).subscribe(new SelectProfileConsumer(this, 0), new SelectProfileConsumer(this, 1), new CompletionAction(8, this));
        }
    }

    public final void selectProfile(EntityId profileId) {
        this.profileSelectionSent = true;
        AccountStore db = this.getDb();
        // A non-null id replaces the selected account and clears both pending fields before save,
        // so the stored state holds only the new choice when the flow advances.
        if (profileId == null) {
            throw new IllegalArgumentException("profileId");
        } else {
            db.selectedAccount = profileId;
            db.pendingSelection = null;
            db.pendingAccount = null;
            db.save();
            this.advance();
        }
    }
}
