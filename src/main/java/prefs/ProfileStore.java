package prefs;

/**
 * Where the user's profile is kept on the device.
 */
public class ProfileStore {
}
