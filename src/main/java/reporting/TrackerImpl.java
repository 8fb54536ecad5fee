/*
 * Leaves logEvent to subclasses; both maps are raw HashMaps, so their key and value types are
 * unchecked.
 */
package reporting;

import java.util.HashMap;

import tracking.Tracker;

/**
 * A tracker that logs each event at its level with its properties and metrics.
 */
public abstract class TrackerImpl implements Tracker {

    public abstract void logEvent(int level, String name, HashMap properties, HashMap metrics);
}
