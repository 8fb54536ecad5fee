package prefs;

import io.reactivex.rxjava3.functions.Action;
import users.UserProfile;

/**
 * Writes a profile to the store as the current one, by kind: 0 also keeps it under its
 * reference, 1 (a profile with no reference) only makes it current.
 */
public final class ProfileWrite implements Action {
    public final ProfileStore store;
    public final UserProfile profile;
    public final int kind;

    public ProfileWrite(ProfileStore store, UserProfile profile, int kind) {
        this.store = store;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            store.profiles.put(profile.reference, profile);
        }
        store.current = profile;
    }
}
