/*
 * Calls source.flags() once, in the constructor, and keeps what it returns as flagRepository.
 */
package app.tracking;

import app.sources.FlagSource;

/**
 * The feature flags a screen follows, from their source.
 */
public final class FeatureFlags {
    public final Object flagRepository;

    public FeatureFlags(FlagSource source) {
        this.flagRepository = source.flags();
    }
}
