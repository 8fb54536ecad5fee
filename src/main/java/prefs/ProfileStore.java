package prefs;

/**
 * Where the user's profile is kept on the device.
 */
public class ProfileStore {
    /** The stored profiles by their reference, and the current one. */
    public final java.util.Map<String, users.UserProfile> profiles = new java.util.HashMap<>();
    public users.UserProfile current;
}
