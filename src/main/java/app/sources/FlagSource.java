/*
 * Gives access to the repository that holds the app's feature flags.
 */
package app.sources;

import app.prefs.FlagRepository;

/**
 * Where the feature flags come from.
 */
public interface FlagSource {
    FlagRepository flags();
}
