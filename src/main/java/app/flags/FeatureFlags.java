package app.flags;

/**
 * The feature flags service.
 */
public interface FeatureFlags {
}
