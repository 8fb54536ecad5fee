/*
 * A serializable profile holding only its reference, which stays null until it is set.
 */
package users;

import java.io.Serializable;

/**
 * A user's profile: shown by a user info controller, and kept by the profile store under its
 * reference, when it has one.
 */
public final class UserProfile implements Serializable {
    public String reference;
}
