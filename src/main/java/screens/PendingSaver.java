/*
 * Sends the page's pending profile through the session controller; on success it runs the page's
 * onSave with the pending license and the profile's name and image URL, and on failure it shows a
 * verification error.
 */
package screens;

import messages.AccountInfo;

/**
 * Saves what the user page kept while its changed phone or email waits to be verified
 * (pendingProfile, pendingLicense): the account with the new contact goes to the server (170),
 * which verifies it, and then the page's save runs with the name, photo and license kept.
 */
public final class PendingSaver {
    public final ProfileScreen screen;

    public PendingSaver(ProfileScreen screen) {
        this.screen = screen;
    }

    public final void start() {
        // Read once, so the profile that was sent is the one whose name and image are saved.
        AccountInfo profile = screen.pendingProfile;
        screen.setShowProgress(true);
        screen.nameSub = screen.getController().sendMessage(profile).subscribe(() -> {
            screen.setShowProgress(false);
            screen.onSave(screen.pendingLicense, profile.fullName, profile.imageUrl);
        }, error -> {
            screen.setShowProgress(false);
            screen.sendCommand(app.ui.event.ProfileEditEvent.SHOW_VERIFICATION_ERROR,
                    new app.failures.Failure(error));
        });
        // Added to the page's disposables, so the page's exit cancels the request and neither
        // callback runs after that.
        screen.disposables.add(screen.nameSub);
    }
}
