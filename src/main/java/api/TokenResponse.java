/*
 * Plain mutable holder in which expired defaults to false and token to null.
 */
package api;

/**
 * The server's answer to a token refresh: the token, or that the session has expired.
 */
public final class TokenResponse {
    public boolean expired;
    public String token;
}
