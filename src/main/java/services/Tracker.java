package services;

/**
 * A tracker of the app's install: the AppsFlyer tracker (analytics.TrackerImpl) once it is set up.
 */
public interface Tracker {
}
