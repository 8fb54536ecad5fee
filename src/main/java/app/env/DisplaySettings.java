package app.env;

/**
 * How the app shows orders to the driver; the order formatter is made with it.
 */
public final class DisplaySettings {
}
