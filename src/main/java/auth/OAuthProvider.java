/*
 * Sign-in providers offered instead of code verification; GOOGLE is the only one.
 */
package auth;

/**
 * A provider the phone screen can sign in with instead of a code (its account type "com.google").
 */
public enum OAuthProvider {
    GOOGLE
}
