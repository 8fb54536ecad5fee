/*
 * Holds one mutable field, which stays null until the profile is stored.
 */
package api;

/**
 * A user's profile as the server keeps it; the reference is set once it is stored there.
 */
public final class UserProfile {
    public String reference;
}
