/*
 * Subclasses supply read; the scheduler is fixed at construction for subclasses and callers to
 * use.
 */
package sync;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * A source that is synced on its own scheduler; what it holds is read by key.
 */
public abstract class SyncSource {
    public final Scheduler scheduler;

    public SyncSource(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract Object read(Object key);
}
