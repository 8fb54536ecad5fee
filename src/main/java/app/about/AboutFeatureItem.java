package app.about;

/**
 * A row of the about-features list (its holder).
 */
public interface AboutFeatureItem {
}
