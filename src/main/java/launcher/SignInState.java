/*
 * Two constants naming which server the app works with.
 */
package launcher;

/**
 * Which server the app works with; the launcher shows it as the demo/prod image.
 */
public enum SignInState {
    PROD_MODE_ENABLED,
    DEMO_MODE_ENABLED
}
