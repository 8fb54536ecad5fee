/*
 * Carries the three inputs the profile screens are built from. Each is final and set only in the
 * constructor, and the app module and deletion factory are kept as plain Object.
 */
package app.profile;

import inject.Provider;

/**
 * What the profile screens are built from: the app module (its API bridge), the location settings
 * and the factory of the profile deletion feature.
 */
public final class ProfileModule {
    public final Object appModule;
    public final Provider locationSettingsProvider;
    public final Object deletionFactory;

    public ProfileModule(Object appModule, Provider locationSettingsProvider, Object deletionFactory) {
        this.appModule = appModule;
        this.locationSettingsProvider = locationSettingsProvider;
        this.deletionFactory = deletionFactory;
    }
}
