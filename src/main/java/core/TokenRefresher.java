/*
 * Keeps the API reference that tokens are refreshed through, fixed at construction.
 */
package core;

/**
 * Refreshes the session's token through the API.
 */
public final class TokenRefresher {
    public final Object api;

    public TokenRefresher(Object api) {
        this.api = api;
    }
}
