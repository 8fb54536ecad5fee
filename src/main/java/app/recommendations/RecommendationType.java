/*
 * A single constant, so every request asks for RECOMMENDED.
 */
package app.recommendations;

/**
 * What a recommendation is about: the app version recommended to the driver.
 */
public enum RecommendationType {
    RECOMMENDED,
}
