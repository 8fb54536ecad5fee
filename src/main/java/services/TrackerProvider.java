/*
 * Holds the tracker; the field is volatile, so a tracker set on any thread is seen by readers on
 * others.
 */
package services;

/**
 * Holds the tracker once it is set up (null before).
 */
public final class TrackerProvider {
    public volatile Tracker tracker;
}
