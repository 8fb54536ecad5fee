/*
 * An immutable holder of a single URL string, set once in the constructor.
 */
package app.screens;

/**
 * What the custom integration page shows: the address of its web page.
 */
public final class CustomIntegrationValue {
    public final String url;

    public CustomIntegrationValue(String url) {
        this.url = url;
    }
}
