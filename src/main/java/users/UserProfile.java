package users;

import java.io.Serializable;

/**
 * The user whose info a user info controller shows.
 */
public final class UserProfile implements Serializable {
}
