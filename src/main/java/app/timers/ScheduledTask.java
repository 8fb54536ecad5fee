/*
 * Subclasses supply tick. scheduleAt posts this runnable on the handler so that run calls tick at
 * the requested time, and cancel withdraws it. now can be overridden to change the clock in which
 * times are measured.
 */
package app.timers;

import ui.UiHandler;

/**
 * A task that runs its tick on the UI handler at a time it chooses (by the task's own clock);
 * a tick usually schedules the next one. Cancelling drops the pending tick.
 */
public abstract class ScheduledTask implements Runnable {
    public final UiHandler handler;

    public ScheduledTask(UiHandler handler) {
        this.handler = handler;
    }

    /** The current time, in the clock that scheduleAt's times are given in. */
    public long now() {
        return System.currentTimeMillis();
    }

    public abstract void tick();

    /** Replaces any pending tick with one at the given time. */
    public final void scheduleAt(long time) {
        handler.removeCallbacks(this);
        // The delay is the time minus now, clamped at zero: with now at 1000 and a time of 900,
        // the tick is posted with delay 0.
        handler.postDelayed(this, Math.max(0, time - now()));
    }

    public final void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        tick();
    }
}
