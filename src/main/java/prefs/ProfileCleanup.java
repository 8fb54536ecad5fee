package prefs;

import io.reactivex.rxjava3.functions.Action;

/**
 * Cleans a profile store after a write, by kind: 0 drops the stored profiles other than the
 * current one.
 */
public final class ProfileCleanup implements Action {
    public final ProfileStore store;
    public final int kind;

    public ProfileCleanup(ProfileStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.profiles.values().removeIf(profile -> profile != store.current);
    }
}
