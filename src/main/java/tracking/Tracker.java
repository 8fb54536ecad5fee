package tracking;

/**
 * Where the app's analytics events go (Analytics.provider supplies it).
 */
public interface Tracker {
}
