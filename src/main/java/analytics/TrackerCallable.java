/*
 * Wraps a TrackerImpl event in a Callable so that it can run on a background thread.
 */
package analytics;

import java.util.concurrent.Callable;

/**
 * A tracker call run off the main thread: 0 the daily active device event, 1 its prefixed one.
 */
public final class TrackerCallable implements Callable<Object> {
    public final TrackerImpl tracker;
    public final int kind;

    public TrackerCallable(TrackerImpl tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Kind 0 picks the plain event, and any other kind (not just 1) picks the prefixed one.
        // Both return whether the event was sent.
        return kind == 0 ? tracker.trackDailyActiveDevice() : tracker.trackDailyActiveDevicePrefix();
    }
}
