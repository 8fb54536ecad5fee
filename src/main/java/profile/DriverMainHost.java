package profile;

/**
 * The page a driver's main screen attaches to (DriverMainActivity).
 */
public interface DriverMainHost {
}
