package app.payment2;

import app.cache.ObservableCache;

import app.config.FeatureRepository;

import app.features.StoredFeatureFlags;

import app.flags.FeatureFlags;

import app.log.BaseLogger;

import prefs.Preferences;

import io.reactivex.rxjava3.core.p_2;

import java.util.Optional;

/**
 * A store review tracker class. It holds the services used to decide on store review prompts.
 */
public final class StoreReviewTracker {

    public final BaseLogger log = BaseLogger.forClass(StoreReviewTracker.class);

    /**
     * The preferences used to persist derived statistics.
     */
    public final Preferences preferences;

    /**
     * The repository used to read remote review data.
     */
    public final FeatureRepository repository;

    /**
     * The feature flags service.
     */
    public final FeatureFlags featureFlags;

    /**
     * Constructor.
     *
     * @param preferences  the hidden preferences.
     * @param repository   the remote feature repository.
     * @param featureFlags the feature flags service.
     */
    public StoreReviewTracker(Preferences preferences, FeatureRepository repository,
            FeatureFlags featureFlags) {
        this.preferences = preferences;
        this.repository = repository;
        this.featureFlags = featureFlags;
        // Clear both stored launch counters and notify their subjects with an empty value.
        ObservableCache cache = ((StoredFeatureFlags) featureFlags).cache;
        // The stored value is removed before notifying, so observers reading the store after the
        // event find it absent.
        cache.store.remove("store_review_launch_success_trips_tag");
        p_2 successTrips = (io.reactivex.rxjava3.subjects.p_2) cache.subjects.get("store_review_launch_success_trips_tag");
        // A subject exists only if someone has already subscribed to this key; otherwise there is
        // nobody to notify.
        if (successTrips != null) {
            // An empty optional signals that the counter has no value, rather than zero.
            successTrips.onNext(Optional.ofNullable(null));
        }
        cache.store.remove("store_review_launch_attempts_tag");
        p_2 attempts = (io.reactivex.rxjava3.subjects.p_2) cache.subjects.get("store_review_launch_attempts_tag");
        if (attempts != null) {
            attempts.onNext(Optional.ofNullable(null));
        }
    }
}
