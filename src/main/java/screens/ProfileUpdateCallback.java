/*
 * An Action that hides the page's progress for kind 0 and throws IllegalStateException for any
 * other kind.
 */
package screens;

import io.reactivex.rxjava3.functions.Action;

/**
 * What runs once the user page's profile update (the emergency phone) has ended (0): the progress
 * shown meanwhile is hidden.
 */
public final class ProfileUpdateCallback implements Action {
    public final ProfileScreen screen;
    public final int kind;

    public ProfileUpdateCallback(ProfileScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Goes through setProperty, so the hidden state is also kept for a form that
                // starts later.
                screen.setShowProgress(false);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
