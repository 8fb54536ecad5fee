package services;

/**
 * A source of the time since boot (SystemClock.elapsedRealtime), which survives wall-clock changes.
 */
public interface TimeSource {
}
