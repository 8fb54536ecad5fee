/*
 * Puts the remote feature source behind one load call.
 */
package app.config;

/**
 * The remote feature values; load() gives them once loaded.
 */
public interface FeatureRepository {
    io.reactivex.rxjava3.core.i_2 load();
}
