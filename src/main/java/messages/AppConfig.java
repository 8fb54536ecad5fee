/*
 * Holds a single mutable field: the terms link from the server's settings.
 */
package messages;

/**
 * The app's settings from the server that the phone screen reads: the terms page's link.
 */
public final class AppConfig {
    public String termsUrl;
}
