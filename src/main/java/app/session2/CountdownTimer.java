/*
 * Reports the milliseconds left until an end time fixed at construction, ticking once immediately
 * and then on whole seconds of the supplied clock, and cancels itself once the end time has
 * passed.
 */
package app.session2;

import java.util.function.Consumer;

import app.api.State;
import app.core.Clock;
import app.timers.ScheduledTask;
import ui.UiHandler;

public final class CountdownTimer extends ScheduledTask {
    public final Clock clock;
    public final Consumer onTick;
    public final long endTime;

    public CountdownTimer(UiHandler actor, Clock clock, State onTick, long durationMs) {
        super(actor);
        this.clock = clock;
        this.onTick = onTick;
        long l = now();
        this.endTime = l + durationMs;
        tick();
    }

    @Override
    public final long now() {
        return clock.now();
    }


    @Override
    public final void tick() {
        long currentTime = now();
        long endTime = this.endTime;

        long remaining = endTime - currentTime;
        if (remaining < 0) {
            cancel();
            return;
        }
        Consumer action = this.onTick;
        action.accept(remaining);

        // next tick on the following whole second
        long nextTickTime = (1000 - (currentTime % 1000)) + currentTime;
        // For currentTime 12,345 this gives 655 + 12,345 = 13,000; at exactly 13,000 it gives
        // 14,000, so a tick never reschedules for its own instant.
        scheduleAt(nextTickTime);
    }
}
