/*
 * Function that maps a profile to whether its contacts may still be edited, with the case picked
 * by kind.
 */
package app.dispatch;

import io.reactivex.rxjava3.functions.Function;

import messages.Profile;

/**
 * The app's merged lambdas under this name, chosen by kind: 1, for the user page's presenter
 * (ProfileEditPresenter), turns the channel's profile into whether the account's contacts may be
 * edited: while the driver's onboarding is not completed.
 */
public final class LocationCallback implements Function {
    public final int kind;
    public final Object owner;

    public LocationCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 1:
                // A profile with onboardingCompleted false maps to true, and one with it true maps
                // to false.
                return !((Profile) value).onboardingCompleted;
            default:
                // Any other kind fails at the first value rather than passing it through.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
