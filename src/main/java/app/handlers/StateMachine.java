/*
 * Runs one repeating tick on the scheduler, held in tick so that stop can dispose it, and run
 * picks each tick's work by kind. countTo and countFrom reset through stop, store the time,
 * direction and due action, then call run at once, and run schedules every following tick itself.
 * start(delay) begins the loop only while no tick is held. Text reaches the view only through the
 * handler's post.
 */
package app.handlers;

import app.core.Clock;
import app.screen.TaximeterControl;
import app.timezone.TimeZoneMismatchPresenter;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import properties.TextProperty;

import ui.UiHandler;

/**
 * A timer ticking each second on the scheduler; the number picks what a tick does. 2: the
 * taximeter's time (app.screen.TaximeterControl, its secondary text, shown through the handler):
 * counting down to a time (the ETA) or up from one (the wait, the ride), as minutes and seconds
 * (hours first past an hour). 3: checks the device's clock again for the time zone page
 * (TimeZoneMismatchPresenter.checkTimezone) at each whole second of the clock; starting it while it
 * runs changes nothing.
 */
public final class StateMachine implements Runnable {
    public final Object owner;
    public final UiHandler handler;
    public final Scheduler scheduler;
    public final Clock clock;
    /**
     * Selects run's branch, 2 or 3; any other value makes every tick throw IllegalStateException.
     */
    public final int kind;
    /** 2: the time counted to (down) or from (up), in local milliseconds; null when none. */
    public Long time;
    /**
     * True counts down toward time, false counts up from it; only kind 2 ticks read it.
     */
    public boolean down;
    /** 2: what runs once when a count down reaches its time; null for nothing. */
    public Runnable whenDue;
    /** The next tick, while the timer runs. */
    public Disposable tick;

    /**
     * Kind 2 form: a handler to post text on and no clock, which only kind 3 ticks read.
     */
    public StateMachine(Object owner, UiHandler handler, Scheduler scheduler, int kind) {
        this(owner, handler, scheduler, null, kind);
    }

    /**
     * Kind 3 form: a clock to align ticks with and no handler, which only kind 2 ticks use.
     */
    public StateMachine(Object owner, Scheduler scheduler, Clock clock, int kind) {
        this(owner, null, scheduler, clock, kind);
    }

    private StateMachine(Object owner, UiHandler handler, Scheduler scheduler, Clock clock, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.scheduler = scheduler;
        this.clock = clock;
        this.kind = kind;
    }

    /** Counts down to the time; a null time clears the clock. */
    public final void countTo(Long time, Runnable whenDue) {
        start(time, true, whenDue);
    }

    /** Counts up from the time; a null time clears the clock. */
    public final void countFrom(Long time) {
        start(time, false, null);
    }

    private void start(Long time, boolean down, Runnable whenDue) {
        // Disposing the old tick first keeps two loops from running at once; stop also drops the
        // old time.
        stop();
        if (time == null) {
            clear();
            return;
        }
        this.time = time;
        this.down = down;
        this.whenDue = whenDue;
        // Shows the value now rather than a second later; run also schedules the next tick.
        run();
    }

    /** Starts the timer: its first tick after delay ms. */
    public final void start(long delay) {
        if (tick == null) {
            tick = scheduler.scheduleDirect(this, delay, TimeUnit.MILLISECONDS);
        }
    }

    public final void stop() {
        Disposable tick = this.tick;
        if (tick != null) {
            tick.dispose();
            this.tick = null;
        }
        this.time = null;
    }

    public final void clear() {
        show(null);
    }

    /** One tick. */
    @Override
    public final void run() {
        switch (kind) {
            case 2:
                Long time = this.time;
                if (time == null) {
                    return;
                }
                // For example, counting down to a time 65,400 ms away gives 65400 and shows 01:05.
                long millis = down ? time - System.currentTimeMillis() : System.currentTimeMillis() - time;
                if (down && millis <= 0) {
                    show(format(0));
                    Runnable whenDue = this.whenDue;
                    // Cleared before the post, so whenDue runs only once although the ticks go on
                    // showing 00:00.
                    this.whenDue = null;
                    if (whenDue != null) {
                        handler.post(whenDue);
                    }
                } else {
                    show(format(millis));
                }
                tick = scheduler.scheduleDirect(this, 1, TimeUnit.SECONDS);
                return;
            // The delay is what is left of the clock's current second: a reading ending in 250
            // waits 750 ms, and one ending in 0 waits a full 1000 ms.
            case 3:
                // The next tick is set before this one runs, so a tick that stops the timer cancels
                // it and one that starts it again changes nothing.
                tick = scheduler.scheduleDirect(this, 1000L - clock.now() % 1000L, TimeUnit.MILLISECONDS);
                ((TimeZoneMismatchPresenter) owner).checkTimezone();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    private void show(String text) {
        // owner must be a TaximeterControl here, just as case 3 needs a TimeZoneMismatchPresenter,
        // or the cast throws ClassCastException.
        TextProperty secondary = ((TaximeterControl) owner).views.secondary;
        // Value and visibility change together in one post; a null text hides the line.
        handler.post(() -> {
            secondary.setValue(text);
            secondary.setVisible(text != null);
        });
    }

    public static String format(long millis) {
        // Negative spans show as zero and the division truncates, so 1,999 ms shows 00:01.
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        // For example 3,725,000 ms is 3725 s, one whole hour, giving 1:02:05; under an hour the
        // hours field is left out.
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
