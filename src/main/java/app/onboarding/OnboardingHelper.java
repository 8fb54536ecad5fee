/*
 * Bundles a settings source and a kind code with a counter. Each helper builds its own counter
 * over a fresh OnboardingStorage, so two helpers never share stored hint values.
 */
package app.onboarding;

import app.prefs.OnboardingCounter;
import app.settings.SettingsSource;

/**
 * The onboarding hints of a screen: the settings they follow and their counter; kind 1 is the
 * side menu's.
 */
public final class OnboardingHelper {
    public final SettingsSource settings;
    public final int kind;
    public final OnboardingCounter counter = new OnboardingCounter(new OnboardingStorage());

    public OnboardingHelper(SettingsSource settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }
}
