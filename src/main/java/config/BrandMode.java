/*
 * Two build modes, with no data beyond each constant's name and ordinal.
 */
package config;

/**
 * The build the app runs as; a DEMO build starts the add-card form with a test card.
 */
public enum BrandMode {
    PRODUCTION,
    DEMO
}
